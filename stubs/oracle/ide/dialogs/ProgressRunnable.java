// A stand-in for the host, not the real thing.
package oracle.ide.dialogs;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import oracle.ide.util.IdeUtil;

/** Runs a piece of work, under a modal progress dialog when asked to. */
public abstract class ProgressRunnable {
  private boolean _cancelable = true;
  private String _title;
  private String _message;
  private Exception _failure;

  protected abstract Object doWork() throws Exception;

  public void setCancelable(boolean value) {
    _cancelable = value;
  }

  public void setTitle(String title) {
    _title = title;
  }

  public void setMessage(String message) {
    _message = message;
  }

  /** With a dialog the work runs on another thread while the dialog shows the title and message. */
  public void start(boolean showDialog) throws ProgressException {
    _failure = null;
    if (!showDialog) {
      _run();
    }
    else {
      final JDialog dialog = new JDialog(IdeUtil.getMainWindow(), _title, true);
      JProgressBar bar = new JProgressBar();
      bar.setIndeterminate(true);
      dialog.getContentPane().add(new JLabel(_message), BorderLayout.NORTH);
      dialog.getContentPane().add(bar, BorderLayout.SOUTH);
      dialog.setDefaultCloseOperation(_cancelable ? WindowConstants.DISPOSE_ON_CLOSE
                                                  : WindowConstants.DO_NOTHING_ON_CLOSE);
      dialog.pack();
      dialog.setLocationRelativeTo(dialog.getOwner());
      new Thread(() -> {
        _run();
        SwingUtilities.invokeLater(dialog::dispose);
      }, _title).start();
      dialog.setVisible(true);
    }
    if (_failure != null) {
      throw new ProgressException(_failure);
    }
  }

  private void _run() {
    try {
      doWork();
    }
    catch (Exception ex) {
      _failure = ex;
    }
  }
}
