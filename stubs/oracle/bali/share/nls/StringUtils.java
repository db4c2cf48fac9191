// A stand-in for the host, not the real thing.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

/** Reads the '&' mnemonic marker of a UI text. */
public class StringUtils {
  public static String stripMnemonic(String text) {
    int i = text.indexOf('&');
    return i < 0 ? text : text.substring(0, i) + text.substring(i + 1);
  }

  public static int getMnemonicKeyCode(String text) {
    int i = text.indexOf('&');
    return i < 0 || i + 1 == text.length() ? 0 : KeyEvent.getExtendedKeyCodeForChar(text.charAt(i + 1));
  }
}
