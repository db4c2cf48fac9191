// A stand-in for the host, not the real thing.
package oracle.jdeveloper.library;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The host's JDK and libraries. */
public class JLibraryManager {
  private static final Map<String, JLibrary> _libraries = new HashMap<>();

  /** The running JDK. */
  public static JDK getDefaultJDK() {
    return new JDK(new File(System.getProperty("java.home")));
  }

  public static synchronized JLibrary findLibrary(String name) {
    return _libraries.get(name);
  }

  public static synchronized void addLibrary(String name, JLibrary library) {
    _libraries.put(name, library);
  }
}
