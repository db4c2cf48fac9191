// A stand-in for the host, not the real thing.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/** Makes URLs. */
public class URLFactory {
  public static URL newFileURL(String path) {
    return newFileURL(new File(path));
  }

  public static URL newFileURL(File file) {
    try {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException ex) {
      throw new IllegalArgumentException(ex);
    }
  }

  /** The URL of the name inside the directory. */
  public static URL newURL(URL dir, String name) {
    return newFileURL(new File(URLFileSystem.getPlatformPathName(dir), name));
  }
}
