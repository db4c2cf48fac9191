// A stand-in for the host, not the real thing.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** A modal dialog around a panel with OK and Cancel; OK asks the vetoable listeners first. */
public class JEWTDialog extends JDialog {
  private static final String CLOSING = "dialogClosing";
  private final VetoableChangeSupport _vetoes = new VetoableChangeSupport(this);
  private boolean _ok;

  public JEWTDialog(Frame owner, Component panel, final Component focus, String title) {
    super(owner, title, true);
    JButton ok = new JButton("OK");
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> {
      try {
        _vetoes.fireVetoableChange(new PropertyChangeEvent(this, CLOSING, false, true));
        _ok = true;
        dispose();
      }
      catch (PropertyVetoException ex) {
      }
    });
    cancel.addActionListener(e -> dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    getContentPane().add(panel, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(ok);
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
        focus.requestFocusInWindow();
      }
    });
    pack();
    setLocationRelativeTo(owner);
  }

  public void addVetoableChangeListener(VetoableChangeListener l) {
    _vetoes.addVetoableChangeListener(l);
  }

  public static boolean isDialogClosingEvent(PropertyChangeEvent e) {
    return CLOSING.equals(e.getPropertyName());
  }

  /** Whether the dialog was closed by OK. */
  public boolean isOK() {
    return _ok;
  }
}
