// A stand-in for the host, not the real thing.
package oracle.ide.net;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

/** A text field for a file; as the listener of a Browse button it lets the user pick one. */
public class URLTextField extends JTextField implements ActionListener {
  private boolean _directoryOnly;
  private URL _defaultChooserURL;

  public void setDirectoryOnly(boolean directoryOnly) {
    _directoryOnly = directoryOnly;
  }

  public void setDefaultChooserURL(URL url) {
    _defaultChooserURL = url;
  }

  /** The URL of the file in the field, or null when it is empty. */
  public URL getURL() {
    String text = getText().trim();
    return text.isEmpty() ? null : URLFactory.newFileURL(text);
  }

  public void actionPerformed(ActionEvent e) {
    JFileChooser chooser = new JFileChooser(URLFileSystem.getPlatformPathName(_defaultChooserURL));
    chooser.setFileSelectionMode(_directoryOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
      setText(chooser.getSelectedFile().getPath());
    }
  }
}
