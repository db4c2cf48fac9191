// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.net.URL;

/** A workspace; its children are its projects. */
public class Workspace extends Node {
  public Workspace(URL url) {
    super(url);
  }

  public void add(Project project) {
    _children.add(project);
  }
}
