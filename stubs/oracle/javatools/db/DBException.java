// A stand-in for the host, not the real thing.
package oracle.javatools.db;

/** A failure to read the database. */
public class DBException extends Exception {
  public DBException(Throwable cause) {
    super(cause);
  }
}
