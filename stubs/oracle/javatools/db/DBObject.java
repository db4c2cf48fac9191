// A stand-in for the host, not the real thing.
package oracle.javatools.db;

/** A named database object. */
public class DBObject {
  private final String _name;

  public DBObject(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
