// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Keeps one node a URL. */
public class NodeFactory {
  private static final Map<String, Node> _nodes = new HashMap<>();

  public static synchronized Node findOrCreate(URL url) {
    return _nodes.computeIfAbsent(url.toString(), u -> new Node(url));
  }
}
