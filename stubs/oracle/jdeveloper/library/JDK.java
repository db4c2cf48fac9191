// A stand-in for the host, not the real thing.
package oracle.jdeveloper.library;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;

/** A JDK, by its home folder. */
public class JDK {
  private final File _home;

  public JDK(File home) {
    _home = home;
  }

  public URL getSDKBinDir() {
    return URLFactory.newFileURL(new File(_home, "bin"));
  }

  public URL getJavaExecutable() {
    return URLFactory.newFileURL(new File(_home, "bin/java"));
  }
}
