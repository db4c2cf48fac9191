/*
 * Drives the generator's dialog end to end in the example host. Ui.choose clicks the node's
 * context-menu item on the event thread, and Ui.dialog waits for the modal dialog. The test then
 * reads or edits its fields by component name before pressing OK or Cancel. The latch from choose
 * opens only once the action returns normally, so await also proves that the action finished after
 * the dialog closed. The tests share the host's workspace, project and connection stores, so a
 * test that adds a project or workspace restores the active project or removes the workspace
 * before it ends.
 */
package oracle.jdevimpl.db.jpub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The dialog, from the navigator's context menu to the generated files in the project. */
class JPubPanelTest {
  /**
   * The title of every validation message that the dialog shows on OK.
   */
  private static final String ERROR = "JPublisher Wizard Error";

  @BeforeAll
  static void startHost() throws Exception {
    Ui.startHost();
  }

  private static JTextField field(JDialog d, String name) {
    return Ui.find(d, JTextField.class, name);
  }

  private static void await(CountDownLatch done) throws Exception {
    // A generous wait, since after OK the action runs the generator against the database before it
    // returns.
    assertTrue(done.await(60, TimeUnit.SECONDS), "the action is still running");
  }

  private static String generated(String name) throws Exception {
    // Generated sources land in the project's src folder under the package path, here hr/gen.
    return Files.readString(new File(Ui.home, "Project1/src/hr/gen/" + name + ".java").toPath());
  }

  @Test
  void theDialogOpensFilledFromTheNode() throws Exception {
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    JDialog d = Ui.dialog("JPublisher");
    assertEquals("hr", field(d, "connectionNameField").getText());
    // The source object is the node's schema and name joined by a dot, and the class name follows
    // the name in mixed case: EMP_PKG gives EmpPkg.
    assertEquals("HR.EMP_PKG", field(d, "sourceObjectField").getText());
    assertEquals("Application1.jws/Project1.jpr", Ui.find(d, JComboBox.class, "projectCombo").getSelectedItem().toString());
    // Comes from the project's default package, which the host sets to hr.gen.
    assertEquals("hr.gen", field(d, "packageField").getText());
    assertEquals("EmpPkg", field(d, "classField").getText());
    assertEquals("", field(d, "useField").getText());
    assertEquals(4, Ui.find(d, JComboBox.class, "numberTypesCombo").getItemCount());
    assertEquals("jdbc", Ui.find(d, JComboBox.class, "builtinTypesCombo").getSelectedItem());
    assertTrue(Ui.find(d, JCheckBox.class, "transitiveCheckbox").isSelected());
    assertFalse(Ui.find(d, JCheckBox.class, "omitSchemaNamesCheckbox").isSelected());
    Ui.press(d, "Cancel");
    await(done);
  }

  @Test
  void fieldsAreEnabledPerSourceType() throws Exception {
    // node: whether the class, use, transitive and include methods fields are enabled
    String[][] cases = { { "EMP_PKG", "1000" }, { "PACKAGE", "0001" }, { "EMP_T", "0111" }, { "PROCEDURE", "0100" } };
    // Reading the codes: a package object such as EMP_PKG enables only the class field. A PACKAGE
    // folder enables only include methods, the type EMP_T all but the class, and a PROCEDURE
    // folder only use.
    for (String[] c : cases) {
      CountDownLatch done = Ui.choose(Ui.node(c[0], 0));
      JDialog d = Ui.dialog("JPublisher");
      String enabled = "";
      for (String name : new String[] { "classField", "useField", "transitiveCheckbox", "includeMethodsCheckbox" }) {
        // Looked up as Component so that one search finds both text fields and check boxes by
        // name.
        enabled += Ui.find(d, java.awt.Component.class, name).isEnabled() ? "1" : "0";
      }
      assertEquals(c[1], enabled, c[0]);
      Ui.press(d, "Cancel");
      await(done);
    }
  }

  @Test
  void newRunsTheHostsNewProjectAction() throws Exception {
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    JDialog d = Ui.dialog("JPublisher");
    // Runs the host's New Project command, whose input dialog asks for the project's name.
    Ui.press(d, "New...");
    JDialog input = Ui.dialog("Input");
    // The input dialog's only text field is found with a null name, and it is changed on the event
    // thread as Swing requires.
    Ui.onEdt(() -> { Ui.find(input, JTextField.class, null).setText("Project2"); return null; });
    Ui.press(input, "OK");
    JComboBox<?> projects = Ui.find(d, JComboBox.class, "projectCombo");
    // The new project follows Project1 in the list, at index 1.
    assertEquals("Application1.jws/Project2.jpr", Ui.onEdt(() -> projects.getItemAt(1).toString()));
    Ui.press(d, "Cancel");
    await(done);
    Workspace ws = Ide.getActiveWorkspace();
    // Creating Project2 made it active, so the first project is made active again for the tests
    // that read Project1.
    Ide.setActiveProject(ws, (Project)ws.getChildren().next());
  }

  @Test
  void browsePicksThePropertiesFileFromTheProjectFolder() throws Exception {
    File props = new File(Ui.home, "Project1/jpub.properties");
    props.createNewFile();
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    JDialog d = Ui.dialog("JPublisher");
    Ui.press(d, "Browse...");
    JFileChooser chooser = Ui.find(Ui.dialog("Open"), JFileChooser.class, null);
    assertEquals(props.getParentFile(), chooser.getCurrentDirectory());
    Ui.onEdt(() -> { chooser.setSelectedFile(props); chooser.approveSelection(); return null; });
    // Approving the chooser copies the chosen path into the properties field.
    assertEquals(props.getPath(), Ui.onEdt(() -> field(d, "propertiesFileField").getText()));
    Ui.press(d, "Cancel");
    await(done);
  }

  @Test
  void okWithBadEntriesShowsTheErrorAndKeepsTheDialog() throws Exception {
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    JDialog d = Ui.dialog("JPublisher");
    // A package segment may not start with a digit, so hr.1gen is refused.
    Ui.onEdt(() -> { field(d, "packageField").setText("hr.1gen"); return null; });
    Ui.press(d, "OK");
    assertEquals("The package name entered is not a valid Java package.", Ui.message(ERROR));
    Ui.onEdt(() -> { field(d, "packageField").setText("hr.gen"); field(d, "classField").setText("Emp Pkg"); return null; });
    Ui.press(d, "OK");
    assertEquals("The Declaration Name entered is not a valid Java class name.", Ui.message(ERROR));
    // After an error the dialog stays open for correction.
    assertTrue(d.isShowing());
    Ui.press(d, "Cancel");
    await(done);

    done = Ui.choose(Ui.node("EMP_T", 0));
    JDialog t = Ui.dialog("JPublisher");
    // The use field is enabled only for type objects, hence EMP_T; a Java keyword such as class is
    // refused.
    Ui.onEdt(() -> { field(t, "useField").setText("class"); return null; });
    Ui.press(t, "OK");
    assertEquals("The Use Name entered is not a valid Java class name.", Ui.message(ERROR));
    Ui.press(t, "Cancel");
    await(done);

    // A connection of a workspace that has no project lists none.
    Workspace empty = new Workspace(new File(Ui.home, "Empty.jws").toURI().toURL());
    Ide.getWorkspaces().add(empty);
    // Connection stores other than the IDE's are keyed by the text of the workspace URL.
    String store = empty.getURL().toString();
    DatabaseConnectionStores.getInstance().getStore(store).addConnection(
      (oracle.jdeveloper.db.adapter.DatabaseProvider)DatabaseConnectionStores.getInstance()
        .getStore(DatabaseConnectionStores.IDE_STORE).getReferenceable("hr"));
    Element pkg = new oracle.ide.db.model.DBObjectNode(
      new oracle.ide.db.model.DBObjectTypeNode(store, "hr", "HR", "PACKAGE"), new oracle.javatools.db.DBObject("EMP_PKG"));
    done = Ui.choose(pkg);
    JDialog none = Ui.dialog("JPublisher");
    assertEquals(0, Ui.find(none, JComboBox.class, "projectCombo").getItemCount());
    Ui.press(none, "OK");
    // The workspace has no project, so the project list is empty and OK reports that instead of
    // generating.
    assertEquals("You do not have a Project.  You need at least one Project to use JPublisher.", Ui.message(ERROR));
    Ui.press(none, "Cancel");
    await(done);
    // Removed so that later tests see only the host's workspace.
    Ide.getWorkspaces().remove(empty);
  }

  @Test
  void okGeneratesTheClassIntoTheProject() throws Exception {
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    Ui.press(Ui.dialog("JPublisher"), "OK");
    await(done);
    // OPENED records each dialog's title and its first label, so this shows that the progress
    // dialog named the source object.
    assertTrue(Ui.OPENED.contains("Running JPublisher: Generating Java for HR.EMP_PKG..."), Ui.OPENED.toString());
    assertTrue(generated("EmpPkg").startsWith("package hr.gen;"));
    Project p = Ide.getActiveProject();
    List<URL> files = new ArrayList<>();
    p.getChildren().forEachRemaining(n -> files.add(((Node)n).getURL()));
    assertTrue(files.contains(new File(Ui.home, "Project1/src/hr/gen/EmpPkg.java").toURI().toURL()));
    // Generating also adds two libraries to the project, in this order.
    assertEquals(Arrays.asList("SQLJ Runtime", "Oracle JDBC"), JProjectLibraries.getInstance(p).getLibraries());
    assertTrue(LogManager.getLogManager().getMsgPage().getText().contains("JPublisher finished"));
  }

  @Test
  void theDirectiveFollowsTheSourceType() throws Exception {
    // The PACKAGE folder, the EMP_T type and the PROCEDURE folder, each accepted with the dialog's
    // defaults.
    for (String node : new String[] { "PACKAGE", "EMP_T", "PROCEDURE" }) {
      CountDownLatch done = Ui.choose(Ui.node(node, 0));
      Ui.press(Ui.dialog("JPublisher"), "OK");
      await(done);
    }
    // After the folder run both EmpPkg and DeptPkg exist, and the PROCEDURE folder gives one
    // class, TopLevel, whose directive names TOPLEVEL unquoted.
    assertTrue(generated("EmpPkg").contains("SQL object \"EMP_PKG\"."));
    assertTrue(generated("DeptPkg").contains("SQL object \"DEPT_PKG\"."));
    assertTrue(generated("EmpT").contains("SQL object \"EMP_T\"."));
    assertTrue(generated("TopLevel").contains("SQL object TOPLEVEL."));
    DatabaseConnections ide = DatabaseConnectionStores.getInstance().getStore(DatabaseConnectionStores.IDE_STORE);
    // EMP_COUNT's node gets no menu item, so the dialog is opened through JPubPanel.publish with
    // the connection, schema, name and type.
    CountDownLatch function = Ui.later(() -> JPubPanel.publish(ide, "hr", "HR", "EMP_COUNT", "FUNCTION"));
    JDialog f = Ui.dialog("JPublisher");
    Ui.onEdt(() -> { field(f, "classField").setText("Counter"); return null; });
    Ui.press(f, "OK");
    await(function);
    // A single function becomes an argument of TOPLEVEL, quoted as the database names it.
    assertTrue(generated("Counter").contains("SQL object TOPLEVEL(\"EMP_COUNT\")."));
    // Another schema than the user's is named with the object.
    CountDownLatch other = Ui.later(() -> JPubPanel.publish(ide, "hr", "OTHER", "EMP_PKG", "PACKAGE"));
    Ui.press(Ui.dialog("JPublisher"), "OK");
    await(other);
    // This run overwrites EmpPkg, which is now generated from the schema-qualified name.
    assertTrue(generated("EmpPkg").contains("SQL object \"OTHER\".\"EMP_PKG\"."));
  }

  @Test
  void anIdeConnectionIsCopiedIntoTheProjectsWorkspace() throws Exception {
    CountDownLatch done = Ui.choose(Ui.node("EMP_PKG", 0));
    Ui.press(Ui.dialog("JPublisher"), "OK");
    await(done);
    String store = Ide.getActiveWorkspace().getURL().toString();
    // The project's workspace store now holds a connection named hr, taken from the IDE store that
    // the node belongs to.
    assertTrue(DatabaseConnectionStores.getInstance().getStore(store).getReferenceable("hr") != null);
  }
}
