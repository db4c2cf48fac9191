/*
 * Checks the extension through the example host. Loading it must read its name, description and
 * owner from its bundle. Its context-menu item must appear only for one selected node of the
 * host's own connection, of the right kind, and be enabled only while a workspace is open. Menus
 * come from the listeners that loading registered, so startHost must run before any test.
 */
package oracle.jdevimpl.db.jpub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;
import oracle.ide.ExampleHost;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.db.model.DBObjectNode;
import oracle.ide.db.model.DBObjectTypeNode;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.javatools.db.DBObject;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loading the extension, and the navigator's context menu and action it adds. */
class JPubAddinTest {
  @BeforeAll
  static void startHost() throws Exception {
    Ui.startHost();
  }

  private static JPopupMenu menu(Element... selection) {
    return ExampleHost.contextMenu(selection).getPopupMenu();
  }

  @Test
  void theHostLoadsTheExtensionFromItsManifest() throws Exception {
    // Three lines, each ending in a newline: the bundle values for the keys that the manifest's
    // name, description and owner elements name.
    assertEquals("JPublisher\nSupport for Oracle JPublisher\nExample Vendor Inc.\n", Ui.about);
    // The addin controls the action: performing it on a node opens the dialog.
    Context ctx = Context.newIdeContext();
    ctx.setSelection(new Element[] { Ui.node("EMP_PKG", 0) });
    // Runs on the event thread, as a click would; the dialog it opens is modal, so this thread
    // finds it by title and cancels it to let that work finish.
    Ui.later(() -> IdeAction.find(JPubAddin.JPUB_COMMAND_NAME).performAction(ctx));
    Ui.press(Ui.dialog("JPublisher"), "Cancel");
  }

  @Test
  void theMenuItemIsOfferedForOnePackageTypeOrSubprogramFolder() {
    JMenuItem item = (JMenuItem)menu(Ui.node("EMP_PKG", 0)).getComponent(0);
    assertEquals("Generate Java...", item.getText());
    assertEquals(KeyEvent.VK_G, item.getMnemonic());
    // Folders are labelled by type and objects by name: the EMP_PKG and EMP_T objects and the
    // PACKAGE, PROCEDURE and FUNCTION folders get the item, while RAISE_SALARY, EMP_COUNT and the
    // TYPE folder get none.
    String[] offered = { "EMP_PKG", "EMP_T", "PACKAGE", "PROCEDURE", "FUNCTION" };
    String[] notOffered = { "RAISE_SALARY", "EMP_COUNT", "TYPE" };
    for (String label : offered) {
      assertEquals(1, menu(Ui.node(label, 0)).getComponentCount(), label);
    }
    for (String label : notOffered) {
      assertEquals(0, menu(Ui.node(label, 0)).getComponentCount(), label);
    }
    // Two selected nodes, even of the same kind, give an empty menu.
    assertEquals(0, menu(Ui.node("EMP_PKG", 0), Ui.node("DEPT_PKG", 0)).getComponentCount());

    DatabaseConnectionStores.getInstance().getStore(DatabaseConnectionStores.IDE_STORE).addConnection(
      new DatabaseProvider("xe", "org.mariadb.jdbc.Driver", "jdbc:mariadb://localhost:3306/xe", "hr", "hr"));
    // Nodes of a second connection, xe, in the same IDE store get no item, folder and object
    // alike.
    DBObjectTypeNode xeFolder = new DBObjectTypeNode(DatabaseConnectionStores.IDE_STORE, "xe", "HR", "PACKAGE");
    assertEquals(0, menu(xeFolder).getComponentCount());
    assertEquals(0, menu(new DBObjectNode(xeFolder, new DBObject("EMP_PKG"))).getComponentCount());
  }

  @Test
  void theActionIsEnabledOnlyWhileAWorkspaceIsOpen() {
    List<Workspace> open = new ArrayList<>(Ide.getWorkspaces());
    // The workspace list is shared by every test, so it is copied first and restored afterwards
    // for the tests that follow.
    Ide.getWorkspaces().clear();
    assertFalse(menu(Ui.node("EMP_PKG", 0)).getComponent(0).isEnabled());
    Ide.getWorkspaces().addAll(open);
    assertTrue(menu(Ui.node("EMP_PKG", 0)).getComponent(0).isEnabled());
  }
}
