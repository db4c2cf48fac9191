// A stand-in for the host, not the real thing.
package oracle.javatools.util;

/** An object that copies itself into another. */
public interface Copyable {
  Object copyTo(Object target);
}
