// A stand-in for the host, not the real thing.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Modal messages. */
public class MessageDialog {
  public static void error(Component parent, String message, String title, String helpTopic) {
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }
}
