// A stand-in for the host, not the real thing.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

/** Shows the host's dialogs. */
public class WizardLauncher {
  /** Shows the dialog modally; true when it was closed by OK. */
  public static boolean runDialog(JEWTDialog dialog) {
    dialog.setVisible(true);
    return dialog.isOK();
  }
}
