// A stand-in for the host, not the real thing.
package oracle.ide.dialogs;

/** The failure of a ProgressRunnable's work. */
public class ProgressException extends Exception {
  public ProgressException(Throwable cause) {
    super(cause);
  }
}
