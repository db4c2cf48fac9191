/*
 * Sets the Japanese default locale in a static block, so that it holds before startHost loads the
 * extension's bundles. It then checks the translated description, the menu text and the Browse
 * button's text. The name and owner lines stay as in the English bundle.
 */
package oracle.jdevimpl.db.jpub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;

import oracle.ide.ExampleHost;

import org.junit.jupiter.api.Test;

/** The extension's texts under a Japanese locale. */
class JapaneseTest {
  static {
    Locale.setDefault(Locale.JAPANESE);
  }

  @Test
  void theTextsAreJapanese() throws Exception {
    Ui.startHost();
    assertEquals("JPublisher\nOracle JPublisher\u306b\u5bfe\u3059\u308b\u30b5\u30dd\u30fc\u30c8\nExample Vendor Inc.\n", Ui.about);
    JMenuItem item = (JMenuItem)ExampleHost.contextMenu(Ui.node("EMP_PKG", 0)).getPopupMenu().getComponent(0);
    assertEquals("Java\u306e\u751f\u6210(G)...", item.getText());
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    JDialog d = Ui.dialog("JPublisher");
    assertEquals("\u53c2\u7167(B)...", Ui.find(d, JButton.class, "propertiesBrowseButton").getText());
    Ui.press(d, "Cancel");
    done.await(30, TimeUnit.SECONDS);
  }
}
