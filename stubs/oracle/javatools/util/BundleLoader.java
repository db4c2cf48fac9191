// A stand-in for the host, not the real thing.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

/** Loads resource bundles for the default locale. */
public class BundleLoader {
  public static ResourceBundle getBundle(String name, ClassLoader loader) {
    return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
  }
}
