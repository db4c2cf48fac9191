// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Collection;

/** The open workspaces. */
public class Workspaces extends ArrayList<Workspace> {
  public Collection<Workspace> workspaces() {
    return this;
  }
}
