// A stand-in for the host, not the real thing.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Workspace;

/** Where an action happens: the workspace and the selected elements. */
public class Context {
  private Workspace _workspace;
  private Element[] _selection = new Element[0];

  /** The active workspace, with no selection. */
  public static Context newIdeContext() {
    Context ctx = new Context();
    ctx.setWorkspace(Ide.getActiveWorkspace());
    return ctx;
  }

  public Element[] getSelection() {
    return _selection;
  }

  public void setSelection(Element[] selection) {
    _selection = selection;
  }

  /** The first selected element, or null. */
  public Element getElement() {
    return _selection.length > 0 ? _selection[0] : null;
  }

  public Workspace getWorkspace() {
    return _workspace;
  }

  public void setWorkspace(Workspace workspace) {
    _workspace = workspace;
  }
}
