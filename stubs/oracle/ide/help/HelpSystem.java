// A stand-in for the host, not the real thing.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/** The help topics of components. */
public class HelpSystem {
  private static final HelpSystem _instance = new HelpSystem();
  private final Map<Component, String> _topics = new WeakHashMap<>();

  public static HelpSystem getHelpSystem() {
    return _instance;
  }

  public void registerTopic(Component component, String topic) {
    _topics.put(component, topic);
  }
}
