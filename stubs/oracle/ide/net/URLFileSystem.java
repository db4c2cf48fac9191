// A stand-in for the host, not the real thing.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;

/** Reads file URLs. */
public class URLFileSystem {
  public static String getPlatformPathName(URL url) {
    return url == null ? null : new File(URI.create(url.toString())).getPath();
  }

  public static boolean exists(URL url) {
    return new File(getPlatformPathName(url)).exists();
  }

  /** The file name's extension with its dot, such as ".exe", or empty when it has none. */
  public static String getSuffix(URL url) {
    String name = new File(getPlatformPathName(url)).getName();
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot);
  }

  public static URL getParent(URL url) {
    return URLFactory.newFileURL(new File(getPlatformPathName(url)).getParentFile());
  }

  public static InputStream openInputStream(URL url) throws IOException {
    return new FileInputStream(getPlatformPathName(url));
  }

  public static OutputStream openOutputStream(URL url) throws IOException {
    return new FileOutputStream(getPlatformPathName(url));
  }
}
