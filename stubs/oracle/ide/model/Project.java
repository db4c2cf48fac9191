// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.net.URL;

/** A project; its children are its files. */
public class Project extends Node {
  public Project(URL url) {
    super(url);
  }

  /** Adds the node to the project's content set named by the key. */
  public void add(Node node, String contentSetKey) {
    if (!_children.contains(node)) {
      _children.add(node);
    }
  }
}
