// A stand-in for the host, not the real thing.
package oracle.ide.controller;

import javax.swing.JMenuItem;

/** Makes the menu items of actions. */
public class MenuManager {
  public JMenuItem createMenuItem(IdeAction action) {
    return new JMenuItem(action);
  }
}
