// The example host: a stand-in for the IDE, not the real thing. It does the IDE's part and no more.
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.db.model.DBObjectNode;
import oracle.ide.db.model.DBObjectTypeNode;
import oracle.ide.log.LogManager;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.adapter.DatabaseProvider;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import org.w3c.dom.Document;

/**
 * Loads the extension through its manifest, opens a workspace with one project, holds one database
 * connection and shows a database navigator whose context menu the extension fills.
 */
public class ExampleHost {
  /** The host's own New Project command. */
  public static final int NEW_PROJECT_ID = 3;
  public static final String CONNECTION = "hr";
  private static final String DRIVER = "org.mariadb.jdbc.Driver";
  private static final List<ContextMenuListener> _listeners = new ArrayList<>();
  private static JTextArea _status;

  /** The arguments name object nodes to show beside the database's, as NAME:TYPE (EMP_T:TYPE). */
  public static void main(String[] args) throws Exception {
    String about = loadExtension();
    String home = System.getProperty("jpub.home", Files.createTempDirectory("jpub").toString());
    openWorkspace(new File(home));
    List<Element> nodes = navigator(args);
    SwingUtilities.invokeLater(() -> _show(about, nodes));
  }

  /**
   * Reads META-INF/extension.xml: creates and initializes its addin, creates its context-menu
   * listener, and returns its name, description and owner from the bundle it names, a line each.
   */
  public static String loadExtension() throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                     .parse(ExampleHost.class.getResourceAsStream("/META-INF/extension.xml"));
    ResourceBundle bundle = ResourceBundle.getBundle(doc.getDocumentElement().getAttribute("rsbundle"));
    StringBuilder about = new StringBuilder();
    for (String tag : new String[] { "name", "description", "owner" }) {
      String key = doc.getElementsByTagName(tag).item(0).getTextContent().replaceAll("\\$\\{(.*)\\}", "$1");
      about.append(bundle.getString(key)).append('\n');
    }
    ((Addin)_create(doc, "addin")).initialize();
    // Only the first addin and the first listener-class element of the manifest are created, and
    // the addin is initialized before the listener exists. The IDE, by contrast, loads each addin
    // and listener that an extension declares.
    _listeners.add((ContextMenuListener)_create(doc, "listener-class"));
    return about.toString();
  }

  private static Object _create(Document doc, String tag) throws Exception {
    String name = doc.getElementsByTagName(tag).item(0).getTextContent().trim();
    return Class.forName(name).getDeclaredConstructor().newInstance();
  }

  /**
   * Opens a workspace in the folder with one project, the active one, holds the connection named
   * by the jpub.url, jpub.user and jpub.password properties, defines the JDBC library and
   * registers the New Project command.
   */
  public static Project openWorkspace(File home) throws Exception {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(home, "Application1.jws")));
    Ide.getWorkspaces().add(ws);
    Project project = _newProject(ws, "Project1");
    JavaProject.getInstance(project).setDefaultPackage("hr.gen");
    DatabaseConnectionStores.getInstance().getStore(DatabaseConnectionStores.IDE_STORE).addConnection(
      new DatabaseProvider(CONNECTION, DRIVER, System.getProperty("jpub.url", "jdbc:mariadb://localhost:3306/HR"),
                           System.getProperty("jpub.user", "hr"), System.getProperty("jpub.password", "hr")));
    File driverJar = new File(Class.forName(DRIVER).getProtectionDomain().getCodeSource().getLocation().toURI());
    JLibraryManager.addLibrary("Oracle JDBC", new JLibrary(new URLPath(URLFactory.newFileURL(driverJar))));
    IdeAction.get(NEW_PROJECT_ID, "New Project...", null).addController(new Controller() {
      public boolean update(IdeAction action, Context context) {
        action.setEnabled(context.getWorkspace() != null);
        return true;
      }

      public boolean handleEvent(IdeAction action, Context context) {
        String name = JOptionPane.showInputDialog(IdeUtil.getMainWindow(), "Project name:");
        if (name != null && !name.trim().isEmpty()) {
          _newProject(context.getWorkspace(), name.trim());
        }
        return true;
      }
    });
    return project;
  }

  private static Project _newProject(Workspace ws, String name) {
    File home = new File(URLFileSystem.getPlatformPathName(ws.getURL())).getParentFile();
    File folder = new File(home, name);
    folder.mkdirs();
    Project project = new Project(URLFactory.newFileURL(new File(folder, name + ".jpr")));
    ws.add(project);
    Ide.setActiveProject(ws, project);
    return project;
  }

  /**
   * The navigator's nodes for the schema named in the connection URL: a folder a type, each with
   * its objects as the database lists them and as the arguments name them.
   */
  public static List<Element> navigator(String[] args) {
    String store = DatabaseConnectionStores.IDE_STORE;
    DatabaseProvider conn =
      (DatabaseProvider)DatabaseConnectionStores.getInstance().getStore(store).getReferenceable(CONNECTION);
    String schema = Database.getDatabaseName(conn.getConnectionURL());
    Database db = (Database)DBObjectProviderFactory.findProvider(CONNECTION);
    List<Element> nodes = new ArrayList<>();
    for (String type : new String[] { "PACKAGE", "PROCEDURE", "FUNCTION", "TYPE" }) {
      DBObjectTypeNode folder = new DBObjectTypeNode(store, CONNECTION, schema, type);
      nodes.add(folder);
      List<String> names = new ArrayList<>();
      try {
        names.addAll(Arrays.asList(db.listObjects(type, db.getSchema(schema))));
      }
      catch (DBException ex) {
        System.err.println("The navigator can't read the database: " + ex.getCause());
      }
      for (String arg : args) {
        if (arg.endsWith(":" + type)) {
          names.add(arg.substring(0, arg.length() - type.length() - 1));
        }
      }
      for (String name : names) {
        nodes.add(new DBObjectNode(folder, new DBObject(name)));
      }
    }
    return nodes;
  }

  /** The context menu of the selected nodes, as the registered listeners fill it. */
  public static ContextMenu contextMenu(Element... selection) {
    Context ctx = Context.newIdeContext();
    ctx.setSelection(selection);
    ContextMenu menu = new ContextMenu(ctx);
    for (ContextMenuListener l : _listeners) {
      l.menuWillShow(menu);
    }
    return menu;
  }

  private static void _show(String about, List<Element> nodes) {
    JFrame frame = new JFrame("Example host");
    IdeUtil.setMainWindow(frame);
    final JList<Element> list = new JList<>(nodes.toArray(new Element[0]));
    list.setCellRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList<?> l, Object v, int i, boolean sel, boolean focus) {
        String label = (v instanceof DBObjectNode ? "    " : "") + ((Element)v).getShortLabel();
        return super.getListCellRendererComponent(l, label, i, sel, focus);
      }
    });
    list.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        _popup(e);
      }

      public void mouseReleased(MouseEvent e) {
        _popup(e);
      }

      private void _popup(MouseEvent e) {
        int i = list.locationToIndex(e.getPoint());
        if (e.isPopupTrigger() && i >= 0) {
          if (!list.isSelectedIndex(i)) {
            list.setSelectedIndex(i);
          }
          JPopupMenu popup = contextMenu(list.getSelectedValuesList().toArray(new Element[0])).getPopupMenu();
          if (popup.getComponentCount() > 0) {
            popup.show(list, e.getX(), e.getY());
          }
        }
      }
    });
    _status = new JTextArea();
    _status.setEditable(false);
    UpdateMessage.addListener((parent, children) -> SwingUtilities.invokeLater(ExampleHost::_refresh));
    frame.addWindowListener(new WindowAdapter() {
      public void windowActivated(WindowEvent e) {
        _refresh();
      }
    });
    frame.add(new JLabel("<html>" + about.replace("\n", "<br>")), BorderLayout.NORTH);
    frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(list), new JScrollPane(_status)));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(900, 500);
    frame.setVisible(true);
    _refresh();
  }

  /** Shows the message log, the active project's files and libraries and its workspace's connections. */
  private static void _refresh() {
    Project p = Ide.getActiveProject();
    StringBuilder sb = new StringBuilder(LogManager.getLogManager().getMsgPage().getText());
    sb.append("\nFiles of ").append(p.getShortLabel()).append(":\n");
    for (Iterator i = p.getChildren(); i.hasNext(); ) {
      sb.append("  ").append(URLFileSystem.getPlatformPathName(((Node)i.next()).getURL())).append('\n');
    }
    sb.append("Libraries: ").append(JProjectLibraries.getInstance(p).getLibraries());
    Workspace ws = Ide.getActiveWorkspace();
    sb.append("\nConnections of ").append(ws.getShortLabel()).append(": ")
      .append(DatabaseConnectionStores.getInstance().getStore(ws.getURL().toString()));
    _status.setText(sb.toString());
  }
}
