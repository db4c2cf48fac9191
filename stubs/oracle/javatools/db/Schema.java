// A stand-in for the host, not the real thing.
package oracle.javatools.db;

/** A database schema. */
public class Schema extends DBObject {
  public Schema(String name) {
    super(name);
  }
}
