// A stand-in for the host, not the real thing.
package oracle.ide.log;

/** The message log: each message is printed and kept. */
public class LogPage {
  private final StringBuffer _text = new StringBuffer();

  public void log(String message) {
    System.out.println(message);
    _text.append(message).append('\n');
  }

  public String getText() {
    return _text.toString();
  }
}
