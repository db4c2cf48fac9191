package oracle.jdevimpl.db.jpub;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.ExampleHost;
import oracle.ide.model.Element;

/** Sets up the example host, and drives its modal dialogs from a test as a user would. */
final class Ui {
  /** The titles of the dialogs opened so far. */
  static final List<String> OPENED = new CopyOnWriteArrayList<>();
  static File home;
  static String about;
  static List<Element> nodes;

  /** Loads the extension and opens the host's workspace, as the example host does. */
  static void startHost() throws Exception {
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
        JDialog d = (JDialog)e.getSource();
        JLabel label = find(d, JLabel.class, null);
        OPENED.add(d.getTitle() + (label == null ? "" : ": " + label.getText()));
      }
    }, AWTEvent.WINDOW_EVENT_MASK);
    home = java.nio.file.Files.createTempDirectory("jpub").toFile();
    about = ExampleHost.loadExtension();
    ExampleHost.openWorkspace(home);
    nodes = ExampleHost.navigator(new String[] { "EMP_T:TYPE" });
  }

  /** The navigator node with the label, the n-th such one. */
  static Element node(String label, int n) {
    return nodes.stream().filter(e -> e.getShortLabel().equals(label)).skip(n).findFirst().get();
  }

  /** Starts the work on the event thread, as a click does; the latch opens when it is done. */
  static CountDownLatch later(Runnable r) {
    CountDownLatch done = new CountDownLatch(1);
    SwingUtilities.invokeLater(() -> {
      r.run();
      done.countDown();
    });
    return done;
  }

  /** Clicks the menu item of the node's context menu; the latch opens when its action is done. */
  static CountDownLatch choose(Element... selection) {
    JMenuItem item = (JMenuItem)ExampleHost.contextMenu(selection).getPopupMenu().getComponent(0);
    return later(item::doClick);
  }

  static <T> T onEdt(Callable<T> c) throws Exception {
    FutureTask<T> task = new FutureTask<>(c);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  /** Waits for the showing dialog with the title. */
  static JDialog dialog(String title) throws Exception {
    for (int i = 0; i < 400; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog)w).getTitle())) {
          return (JDialog)w;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("No dialog " + title);
  }

  /** The component of the type whose name, or button text, is the given one. */
  static <T extends Component> T find(Container c, Class<T> type, String name) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child) && (name == null || name.equals(child.getName())
          || child instanceof AbstractButton && name.equals(((AbstractButton)child).getText()))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container)child, type, name);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static void press(Container c, String text) {
    later(find(c, AbstractButton.class, text)::doClick);
  }

  /** The message of the option pane of the showing dialog with the title, which is then closed. */
  static String message(String title) throws Exception {
    JDialog d = dialog(title);
    JOptionPane pane = (JOptionPane)d.getContentPane().getComponent(0);
    String text = String.valueOf(pane.getMessage());
    press(d, "OK");
    return text;
  }
}
