/*
 * Reports errors from the generator in dialogs over the main window: a SQLException opens the SQL
 * error dialog with the error title, and any other exception opens the general exception dialog.
 */
package oracle.jdevimpl.db.jpub;

import java.sql.SQLException;

import oracle.ide.db.dialogs.SQLErrorDialog;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jpub.mesg.AbstractMessages;

public class MessageHandler
  implements AbstractMessages
{
  public void handleException(Exception ex)
  {
    if(ex instanceof SQLException) {
      SQLErrorDialog.showErrorDialog(IdeUtil.getMainWindow(), JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), (SQLException)ex);
    } else {
      ExceptionDialog.showExceptionDialog(IdeUtil.getMainWindow(), ex);
    }
  }

  public void printError(String err)
  {
  }
}
