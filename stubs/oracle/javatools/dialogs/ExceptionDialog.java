// A stand-in for the host, not the real thing.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Modal messages of exceptions. */
public class ExceptionDialog {
  public static void showExceptionDialog(Component parent, Throwable t) {
    showExceptionDialog(parent, t, "Error", null);
  }

  public static void showExceptionDialog(Component parent, Throwable t, String title, String message) {
    String text = message == null ? t.toString() : message + "\n" + t;
    JOptionPane.showMessageDialog(parent, text, title, JOptionPane.ERROR_MESSAGE);
  }
}
