// A stand-in for the host, not the real thing.
package oracle.jdeveloper.db;

/** A failure to find or copy a connection. */
public class ConnectionException extends Exception {
  public ConnectionException(String message) {
    super(message);
  }
}
