// A stand-in for the host, not the real thing.
package oracle.ide.db.dialogs;

import java.awt.Component;
import java.sql.SQLException;

import javax.swing.JOptionPane;

/** Modal messages of database errors. */
public class SQLErrorDialog {
  public static void showErrorDialog(Component parent, String title, SQLException ex) {
    String text = ex.getMessage() + "\nSQL state: " + ex.getSQLState() + "\nError code: " + ex.getErrorCode();
    JOptionPane.showMessageDialog(parent, text, title, JOptionPane.ERROR_MESSAGE);
  }
}
