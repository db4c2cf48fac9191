// A stand-in for the host, not the real thing.
package oracle.ide.dialogs;

import java.awt.Component;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.IdeUtil;

/** Makes the one-page dialogs of the host. */
public class OnePageWizardDialogFactory {
  public static JEWTDialog createJEWTDialog(Component panel, Component focus, String title) {
    return new JEWTDialog(IdeUtil.getMainWindow(), panel, focus, title);
  }
}
