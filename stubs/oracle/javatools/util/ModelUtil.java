// A stand-in for the host, not the real thing.
package oracle.javatools.util;

import java.util.Objects;

/** Null-safe checks. */
public class ModelUtil {
  public static boolean hasLength(String s) {
    return s != null && s.length() > 0;
  }

  public static boolean areEqual(Object a, Object b) {
    return Objects.equals(a, b);
  }

  public static boolean areDifferent(Object a, Object b) {
    return !areEqual(a, b);
  }
}
