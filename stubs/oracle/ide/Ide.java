// A stand-in for the host, not the real thing.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.model.Workspaces;

/** The host's command ids, open workspaces and active project. */
public class Ide {
  /** Ids below this one are the host's own, such as 3 for New Project. */
  private static final int FIRST_FREE_ID = 1000;
  private static final Map<String, Integer> _commandIds = new HashMap<>();
  private static final Workspaces _workspaces = new Workspaces();
  private static Workspace _activeWorkspace;
  private static Project _activeProject;

  public static synchronized int findOrCreateCmdID(String name) {
    return _commandIds.computeIfAbsent(name, n -> FIRST_FREE_ID + _commandIds.size());
  }

  public static Workspaces getWorkspaces() {
    return _workspaces;
  }

  public static Workspace getActiveWorkspace() {
    return _activeWorkspace;
  }

  public static Project getActiveProject() {
    return _activeProject;
  }

  public static void setActiveProject(Workspace workspace, Project project) {
    _activeWorkspace = workspace;
    _activeProject = project;
  }
}
