// A stand-in for the host, not the real thing.
package oracle.ideimpl.db;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.bali.share.nls.StringUtils;

/** Sets the texts, mnemonics and names of a panel's labels and buttons. */
public class DBUIResourceHelper {
  public DBUIResourceHelper(String panelName) {
  }

  public void resLabel(JLabel label, Component component, String text, String name) {
    label.setText(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    label.setLabelFor(component);
    component.setName(name);
  }

  public void resButton(AbstractButton button, String text, String name) {
    button.setText(StringUtils.stripMnemonic(text));
    button.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    button.setName(name);
  }
}
