// A stand-in for the host, not the real thing.
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/** A library the host defines. */
public class JLibrary {
  private final URLPath _classPath;

  public JLibrary(URLPath classPath) {
    _classPath = classPath;
  }

  public URLPath getClassPath() {
    return _classPath;
  }
}
