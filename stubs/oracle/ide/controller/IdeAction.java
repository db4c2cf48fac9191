// A stand-in for the host, not the real thing.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import oracle.ide.Context;

/** A host command, one a command id, carried out by its controllers. */
public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> _actions = new HashMap<>();
  private final int _id;
  private final List<Controller> _controllers = new ArrayList<>();

  private IdeAction(int id, String name, Integer mnemonic) {
    super(name);
    _id = id;
    putValue(MNEMONIC_KEY, mnemonic);
  }

  public static synchronized IdeAction get(int id, String name, Integer mnemonic) {
    return _actions.computeIfAbsent(id, i -> new IdeAction(i, name, mnemonic));
  }

  public static synchronized IdeAction find(int id) {
    return _actions.get(id);
  }

  public void addController(Controller controller) {
    _controllers.add(controller);
  }

  public int getCommandId() {
    return _id;
  }

  /** Lets every controller update the action in the context. */
  public void update(Context context) {
    for (Controller c : _controllers) {
      c.update(this, context);
    }
  }

  /** Updates the action, then, while it is enabled, lets the controllers carry it out. */
  public void performAction(Context context) {
    update(context);
    for (Controller c : _controllers) {
      if (isEnabled() && c.handleEvent(this, context)) {
        return;
      }
    }
  }

  /** A menu item performs the action in the context of the menu that shows it. */
  public void actionPerformed(ActionEvent e) {
    performAction((Context)((JComponent)e.getSource()).getClientProperty(Context.class));
  }
}
