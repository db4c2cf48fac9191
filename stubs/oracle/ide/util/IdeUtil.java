// A stand-in for the host, not the real thing.
package oracle.ide.util;

import java.awt.Frame;
import java.nio.charset.Charset;

import javax.lang.model.SourceVersion;

/** The host's encoding and main window, and Java name rules. */
public class IdeUtil {
  private static Frame _mainWindow;

  public static String getIdeEncoding() {
    return Charset.defaultCharset().name();
  }

  public static Frame getMainWindow() {
    return _mainWindow;
  }

  public static void setMainWindow(Frame window) {
    _mainWindow = window;
  }

  /** A dotted name of Java identifiers, none a keyword. */
  public static boolean isPackageIdentifier(String name) {
    return SourceVersion.isName(name);
  }

  public static boolean isJavaIdentifier(String name) {
    return SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
  }
}
