// A stand-in for the host, not the real thing.
package oracle.ide.controller;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

/** The context menu of one Context; its items perform their actions in that context. */
public class ContextMenu extends MenuManager {
  private final Context _context;
  private final JPopupMenu _popup = new JPopupMenu();

  public ContextMenu(Context context) {
    _context = context;
  }

  public Context getContext() {
    return _context;
  }

  /** Adds the item, its action updated for this menu's context. */
  public void add(JMenuItem item) {
    item.putClientProperty(Context.class, _context);
    if (item.getAction() instanceof IdeAction) {
      ((IdeAction)item.getAction()).update(_context);
    }
    _popup.add(item);
  }

  public JPopupMenu getPopupMenu() {
    return _popup;
  }
}
