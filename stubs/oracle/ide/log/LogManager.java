// A stand-in for the host, not the real thing.
package oracle.ide.log;

/** The host's logs. */
public class LogManager {
  private static final LogManager _instance = new LogManager();
  private final LogPage _msgPage = new LogPage();

  public static LogManager getLogManager() {
    return _instance;
  }

  public LogPage getMsgPage() {
    return _msgPage;
  }
}
