/*
 * Builds the dialog page that gathers JPublisher options for one database object or object group,
 * and turns them into SQL directives and settings on a JPubModel. The static publish entry point
 * creates the panel and model, then init fills the project combo from open workspaces, shows the
 * connection and object names, and enables or clears fields according to the object type. When the
 * dialog closes, a vetoable-change listener calls commit, which validates the fields and writes
 * them into the model; a failed check vetoes the close and keeps the dialog open. The fields
 * _model, _schema, _object and _sourceObjectType are set by init and read by commit, and
 * _numProjects is counted by initProjectList and checked by _validatePanel.
 */
package oracle.jdevimpl.db.jpub;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.util.IdeUtil;
import oracle.ideimpl.db.DBUIResourceHelper;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.db.AppDatabaseConnections;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.db.AppDatabaseActions;

/**
   This panel is used for collecting information about how and where to
   publish TOP_LEVEL, PACKAGE, and TYPE.
 */
final public class JPubPanel
  extends    JPanel
  implements ActionListener
{
    /**
     * Action command given to projectCombo; actionPerformed matches it to tell a combo selection
     * change apart from a click on the new-project button.
     */
    private static final String PROJECT_CHANGE_COMMAND = "PROJECT_CHANGE";
    /**
     * Object name used in the directive for top-level, function and procedure publishing;
     * _getObjectName may prefix it with the quoted schema, giving for example "HR".TOPLEVEL.
     */
    private static final String TOPLEVEL               = "TOPLEVEL";

    /**
     * Schema-qualified name pattern used by _getObjectName; schema HR and pre-quoted object
     * "EMP_PKG" give "HR"."EMP_PKG".
     */
    private static final String QUALIFIED_NAME = "{0}.{1}";
    // JPublisher SQL directives; contain place-holders for the object
    // name and the class name
    private static final String SQL = "SQL {0} AS {1}";
    /**
     * Directive for a single function or procedure; with user HR, schema HR, object "GET_SAL" and
     * class "GetSal" it formats to SQL TOPLEVEL("GET_SAL") AS "GetSal".
     */
    private static final String PROC_SQL = "SQL {0}({1}) AS {2}";
    /**
     * Per-package directive with no AS clause, so no Java class name is given for each package.
     */
    private static final String PKGS_SQL = "SQL {0}";
    /**
     * Used both as this component's name and as the key for every DBUIResourceHelper the panel
     * creates.
     */
    private static final String PANEL_NAME = "JPubPanel";

  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel connectionLabel = new JLabel();
  JTextField connectionNameField = new JTextField();
  JLabel sourceLabel = new JLabel();
  JTextField sourceObjectField = new JTextField();
  JLabel projectLabel = new JLabel();
  /**
   * Combo items are ProjectComboItem instances; getSelectedJProject casts the selection to that
   * type.
   */
  JComboBox projectCombo = new JComboBox(new NonNullableComboBoxModel());
  JButton newProjButton = new JButton();
  JLabel packageLabel = new JLabel();
  JTextField packageField = new JTextField();
  JLabel classLabel = new JLabel();
  JTextField classField = new JTextField();
  JLabel useLabel = new JLabel();
  JTextField useField = new JTextField();
  JLabel propertiesLabel = new JLabel();
  URLTextField propertiesFileField = new URLTextField();
  JButton propertiesBrowseButton = new JButton();
  JLabel numberTypesLabel = new JLabel();
  JComboBox numberTypesCombo = new JComboBox(new NonNullableComboBoxModel());
  JLabel lobTypesLabel = new JLabel();
  JLabel builtinTypesLabel = new JLabel();
  JComboBox builtinTypesCombo = new JComboBox(new NonNullableComboBoxModel());
  JLabel userTypesLabel = new JLabel();
  JComboBox userTypesCombo = new JComboBox(new NonNullableComboBoxModel());
  JPanel mappingPanel = new JPanel();
  /**
   * Titled border around mappingPanel, which groups the four type-mapping combos.
   */
  TitledBorder tb = new TitledBorder(JPubArb.getString(JPubArb.JPUB_LABEL_MAPPING_OPTIONS));
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JComboBox lobTypesCombo = new JComboBox(new NonNullableComboBoxModel());
  JPanel jPanel1 = new JPanel();
  JCheckBox transitiveCheckbox = new JCheckBox();
  JCheckBox includeMethodsCheckbox = new JCheckBox();
  JCheckBox omitSchemaNamesCheckbox = new JCheckBox();
  GridLayout gridLayout1 = new GridLayout();
  /**
   * Null until init runs; initProjectList does nothing while it is null, and commit writes every
   * collected setting into it.
   */
  private JPubModel _model;
  /**
   * Number of projects added to projectCombo by the last rebuild; _validatePanel rejects the page
   * when it is below 1.
   */
  private int _numProjects = 0;
  /**
   * Raw, unquoted schema and object names from setSourceObjectName; commit quotes them only when
   * it builds directives.
   */
  private String _schema;
  private String _object;
  /**
   * Selects which branch of init shapes the fields and which branch of commit builds the SQL
   * directive.
   */
  private String _sourceObjectType;
  private DBUIResourceHelper _resHelper =
    new DBUIResourceHelper(PANEL_NAME);

  /**
   * Package-private; publish is the caller that creates the panel. Any exception while building or
   * registering is printed and the panel is still returned.
   */
  JPubPanel()
  {
    this.setName(PANEL_NAME);
    try {
      jbInit();
      _postInit();
      // Binds this panel to a help topic so the help key opens the matching page.
      HelpSystem.getHelpSystem().registerTopic(this,
                                               "f1_odbjpub_html");
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Labels every field from resources, wires listeners, and lays out rows 0 to 6 as label, field
   * and optional button columns, then the mapping group in row 7 and the checkbox row in row 8.
   */
  private void jbInit() throws Exception
  {
    resLabel(connectionLabel, connectionNameField,
             JPubArb.JPUB_LABEL_CONNECTION_NAME, "connectionNameField");
    // Connection and source object are display-only; init fills them from the model and the chosen
    // object.
    connectionNameField.setEditable(false);

    resLabel(sourceLabel, sourceObjectField,
             JPubArb.JPUB_LABEL_SOURCE_OBJECT, "sourceObjectField");
    sourceObjectField.setEditable(false);

    resLabel(projectLabel, projectCombo,
             JPubArb.JPUB_LABEL_PROJECT, "projectCombo");
    _resHelper.resButton(newProjButton, JPubArb.getString(JPubArb.JPUB_LABEL_NEW_PROJECT), "newProjButton");

    // The combo and the new-project button both report to actionPerformed; the combo's action
    // command lets that method tell them apart.
    projectCombo.setActionCommand(PROJECT_CHANGE_COMMAND);
    projectCombo.addActionListener(this);
    newProjButton.addActionListener(this);

    resLabel(packageLabel, packageField,
             JPubArb.JPUB_LABEL_PACKAGE, "packageField");

    resLabel(classLabel, classField,
             JPubArb.JPUB_LABEL_CLASS, "classField");

    resLabel(useLabel, useField,
             JPubArb.JPUB_LABEL_USE, "useField");

    resLabel(propertiesLabel, propertiesFileField,
             JPubArb.JPUB_LABEL_PROPERTIES_FILE, "propertiesFileField");

     resLabel(numberTypesLabel, numberTypesCombo,
               JPubArb.JPUB_LABEL_NUMBER_MAPPING, "numberTypesCombo");

     resLabel(lobTypesLabel, lobTypesCombo,
              JPubArb.JPUB_LABEL_LOB_MAPPING, "lobTypesCombo");

     resLabel(builtinTypesLabel, builtinTypesCombo,
               JPubArb.JPUB_LABEL_BUILTIN_MAPPING, "builtinTypesCombo");

     resLabel(userTypesLabel, userTypesCombo,
               JPubArb.JPUB_LABEL_USER_MAPPING, "userTypesCombo");

    _resHelper.resButton(propertiesBrowseButton,
                         JPubArb.getString(JPubArb.JPUB_LABEL_BROWSE),
                         "propertiesBrowseButton");
    // The browse button is wired straight to the URLTextField, which acts as the listener and
    // handles the click itself.
    propertiesBrowseButton.addActionListener(propertiesFileField);

    // Lets the chooser pick a file, since the field holds a properties file rather than a folder.
    propertiesFileField.setDirectoryOnly(false);

    _resHelper.resButton(transitiveCheckbox, JPubArb.getString(JPubArb.JPUB_LABEL_TRANSITIVE), "transitiveCheckbox");
    // Default states: transitive and include-methods on, omit-schema off; init may later disable
    // some of these but keeps their selection.
    transitiveCheckbox.setSelected(true);

    _resHelper.resButton(includeMethodsCheckbox, JPubArb.getString(JPubArb.JPUB_LABEL_INCLUDE_METHODS), "includeMethodsCheckbox");
    includeMethodsCheckbox.setSelected(true);

    _resHelper.resButton(omitSchemaNamesCheckbox, JPubArb.getString(JPubArb.JPUB_LABEL_OMIT_SCHEMA_NAMES), "omitSchemaNamesCheckbox");
    omitSchemaNamesCheckbox.setSelected(false);

    mappingPanel.setLayout(gridBagLayout2);
    mappingPanel.setBorder(tb);
    jPanel1.setLayout(gridLayout1);
    this.setLayout(gridBagLayout1);
    this.add(connectionLabel,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(connectionNameField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(sourceLabel,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                       ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(sourceObjectField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(projectLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(projectCombo, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(newProjButton, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 2, 0));
    this.add(packageLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(packageField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(classLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(classField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(useLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    this.add(useField, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(propertiesFileField, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    this.add(propertiesBrowseButton, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 2, 0));
    this.add(propertiesLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
                      ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    // The mapping group spans all three columns of row 7 and fills both directions.
    this.add(mappingPanel, new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    // Mapping grid: number types in row 0 at columns 0 and 1, LOB types at columns 2 to 4, user
    // types in row 1 spanning columns 1 and 2, built-in types at columns 3 and 4.
    mappingPanel.add(numberTypesLabel,
                     new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    mappingPanel.add(numberTypesCombo, new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    // The 20-pixel left inset separates the right-hand label column from the left-hand combos.
    mappingPanel.add(builtinTypesLabel,
                     new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 2, 2), 0, 0));
    mappingPanel.add(builtinTypesCombo,
                     new GridBagConstraints(4, 1, 1, 1, 0.5, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    mappingPanel.add(userTypesLabel,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
    mappingPanel.add(userTypesCombo,
                     new GridBagConstraints(1, 1, 2, 1, 0.5, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    mappingPanel.add(lobTypesLabel,
                     new GridBagConstraints(2, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 20, 2, 2), 0, 0));
    mappingPanel.add(lobTypesCombo,
                     new GridBagConstraints(4, 0, 1, 1, 0.5, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    // jPanel1 uses a default GridLayout, which puts the three checkboxes side by side in a single
    // row.
    this.add(jPanel1, new GridBagConstraints(0, 8, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(transitiveCheckbox, null);
    jPanel1.add(includeMethodsCheckbox, null);
    jPanel1.add(omitSchemaNamesCheckbox, null);

  }

  //  ------------------------------------------------------------------
  //  ---    G U I    S U P P O R T    R O U T I N E S               ---
  //  ------------------------------------------------------------------

  private static final void resLabel(JLabel l, Component c,
                                     int resIdx, String compName)
  {
    // A static method cannot reach the instance _resHelper, so each call builds its own helper; it
    // resolves the text from the JPubArb index and links the label to its component.
    DBUIResourceHelper  resHelper = new DBUIResourceHelper(PANEL_NAME);

    resHelper.resLabel(l, c, JPubArb.getString(resIdx), compName);
  }

  /**
   * Fills the mapping combos with fixed option strings; commit passes the selected string
   * unchanged to the matching model setter.
   */
  private void _postInit()
  {
    numberTypesCombo.addItem("objectjdbc");
    numberTypesCombo.addItem("oracle");
    numberTypesCombo.addItem("jdbc");
    numberTypesCombo.addItem("bigdecimal");

    lobTypesCombo.addItem("oracle");
    lobTypesCombo.addItem("jdbc");

    builtinTypesCombo.addItem("oracle");
    builtinTypesCombo.addItem("jdbc");

    userTypesCombo.addItem("oracle");
    userTypesCombo.addItem("jdbc");

    // Built-in types are explicitly preselected as jdbc, unlike the other three combos.
    builtinTypesCombo.setSelectedItem("jdbc");
    propertiesFileField.setText("");
  }

  /**
   * Rebuilds the project combo. If the connection store belongs to a workspace, only that
   * workspace's projects are listed; otherwise every open workspace is scanned.
   */
  private void initProjectList()
  {
    if (_model != null) {
      _numProjects = 0;
      projectCombo.removeAllItems();

      // The listener is detached while items are added and selected, so the rebuild does not call
      // changeProjects on each change; it is re-added at the end.
      projectCombo.removeActionListener(this);
      try {
        Project activeProject  = Ide.getActiveProject();
        ProjectComboItem  currentKey = null;

        DatabaseConnections  conns = _model.getDatabaseConnections();
        // A null result means the connection store is not tied to any workspace, which widens the
        // scan to all workspaces.
        Workspace wksp = AppDatabaseConnections.getWorkspace(conns.getStoreName());
        Collection<Workspace> ws;
        if (wksp == null) {
          ws = Ide.getWorkspaces().workspaces();
        }
        else {
          ws = new ArrayList<>();
          ws.add(wksp);
        }

        for (Iterator jIter = ws.iterator(); jIter.hasNext(); ) {

                    Workspace wsp=(Workspace)jIter.next();
                    // Only workspaces whose URL uses the file protocol contribute projects.
                    if ("file".equals(wsp.getURL().getProtocol())) {
                        for (Iterator pIter = wsp.getChildren(); pIter.hasNext(); ) {
                            Project curProj = (Project)pIter.next();
                            // Each entry keeps its workspace so publish can later copy the
                            // connection into it.
                            ProjectComboItem pci = new ProjectComboItem(wsp, curProj);
                            projectCombo.addItem(pci);
                            _numProjects++;
                            // Identity comparison: the active project is preselected only if it is
                            // the same instance as a listed project.
                            if (curProj == activeProject)
                                currentKey = pci;
                        }
                    }
                }

        // Preselect the active project, if it is listed.
        if (null!=currentKey) 
            projectCombo.setSelectedItem(currentKey);
      } catch (Exception ex) {
        ex.printStackTrace();
        // On any failure the package field is cleared, and the items added before the failure stay
        // listed.
        packageField.setText("");
      }
      // Called explicitly because the listener is detached, so the package field and chooser
      // folder match the final selection.
      this.changeProjects();
      projectCombo.addActionListener(this);
    }
  }

  /**
   * Combo changes refresh the project-dependent fields; the new-project button runs an IDE action
   * and then rebuilds the list so a new project can be chosen.
   */
  public void actionPerformed(ActionEvent e)
  {
    String cmd = e.getActionCommand();

    if (cmd.equals(PROJECT_CHANGE_COMMAND)) {
      changeProjects();
    }
    else if (e.getSource() == newProjButton) {
      // Invoke the NewProject command
      IdeAction action = IdeAction.find(3);
      if (action != null) {
        try {
          // A fresh IDE context, cleaned of database-navigator content, is passed to the action;
          // any exception it throws is ignored.
          final Context ctx = Context.newIdeContext();

          action.performAction(AppDatabaseActions.cleanDatabaseNavigatorContext(ctx));
        }
        catch (Exception ex) {
        }
      }
      // Runs even if the action was not found or failed; initProjectList already calls
      // changeProjects, and the call that follows repeats it.
      this.initProjectList();
      this.changeProjects();
    }
  }

  //  ------------------------------------------------------------------
  //  ---    U T I L I T Y    R O U T I N E S                        ---
  //  ------------------------------------------------------------------
  private URL getProjectSourcePath() {
    // First entry of the selected project's source path, or null when no project is selected;
    // commit stores it as the output directory.
    Project project = getSelectedJProject();
    return project != null ? PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry() : null;
  }

  /**
   * With no project selected, the package field and chooser folder keep their previous values.
   */
  private void changeProjects()
  {
    Project  prj = getSelectedJProject();

    if (null != prj) {
      // Display the project's default package.
      packageField.setText(JavaProject.getInstance(prj).getDefaultPackage());
      // Set the default chooser to the project's folder.
      propertiesFileField.setDefaultChooserURL(URLFileSystem.getParent(prj.getURL()));
    }
  }

  private Project getSelectedJProject()
  {
    // Returns null when the combo is empty or nothing is selected.
    ProjectComboItem  pci = (ProjectComboItem)projectCombo.getSelectedItem();
    return  ((pci != null) ? pci.getProject() : null);
  }

  //  ------------------------------------------------------------------
  //  ---    E X P O S E D    R O U T I N E S                        ---
  //  ------------------------------------------------------------------

  public void setSourceObjectName(String schema, String sourceObjectName)
  {
    // Shows "schema.object" and puts the same camel-cased name in both class and use; for example
    // HR and EMP_DETAILS show HR.EMP_DETAILS and EmpDetails. init may then clear either field by
    // object type.
    sourceObjectField.setText(schema + '.' + sourceObjectName);

    _schema = schema;
    _object = sourceObjectName;

    final String  className = _adjustCase(sourceObjectName);

    classField.setText(className);
    useField.setText(className);
  }

  // Turns an underscore-separated name into a camel-case class name.
  private static String _adjustCase(String str)
  {
    // Drops every underscore and starts a new capitalized segment after it, lowering all other
    // letters; "EMP__DETAILS_" becomes "EmpDetails", "_A" becomes "A", and an empty string stays
    // empty.
    final char[]  chr = new char[str.length()];

    str.getChars(0, chr.length, chr, 0);

    boolean makeUpper = true;
    // The output is never longer than the input, so a buffer of the same length suffices; count
    // tracks how much of it is used.
    final char[]  dest = new char[chr.length];
    int count = 0;

    for (int i=0; i<chr.length; i++) {
      if (chr[i]=='_')
        makeUpper = true;
      else {
        dest[count++] = (makeUpper) ? Character.toUpperCase(chr[i])
                                    : Character.toLowerCase(chr[i])
                                    ;
        makeUpper = false;
      }
    }
    return (new String(dest, 0, count));
  }

  //  ------------------------------------------------------------------
  //  ---    D A T A    D I S C O V E R Y    R O U T I N E S         ---
  //  ------------------------------------------------------------------

  private void setConnectionName(String connName)
  {
    // Display only; the model keeps its own copy of the connection name.
    connectionNameField.setText(connName);
  }

  /**
   * Order matters: _model must be set before initProjectList, which reads its connections, and
   * setSourceObjectName fills class and use before the type branch clears or disables them. An
   * unrecognized type leaves every field enabled.
   */
  private void init(JPubModel model, String schema,
                    String sourceObjectType, String objectName)
  {
    _model = model;
    this.initProjectList();

    setConnectionName(model.getConnectionName());
    setSourceObjectName(schema, objectName);
    _sourceObjectType = sourceObjectType;

    // Set up the panel based on the object type
    if("PACKAGE".equals(sourceObjectType)||"PACKAGE BODY".equals(sourceObjectType)){
      // Packages have no use name; include-methods is forced on and then locked.
      useField.setText("");
      useField.setEnabled(false);
      transitiveCheckbox.setEnabled(false);  //Not valid for Top-Level or Package
      includeMethodsCheckbox.setEnabled(false);
      includeMethodsCheckbox.setSelected(true);
    }
    else if("ALL_PACKAGES".equals(sourceObjectType)){
      // A package group has neither a class nor a use name; commit lists the packages from the
      // database instead.
      useField.setText("");
      useField.setEnabled(false);
      classField.setText("");  //There are no class names
      classField.setEnabled(false); //Clear and disable
      transitiveCheckbox.setEnabled(false); //Not valid for Top-Level or Package
    }
    else if("TYPE".equals(sourceObjectType) || "TYPE BODY".equals(sourceObjectType))
    {
      // Types take their Java name from the use field, which keeps the camel-cased name.
      classField.setText(""); //No class in the object type case
      classField.setEnabled(false);
      useField.setEnabled(true); //But use must be enabled
    }
    else if ("ALL_TYPES".equals(sourceObjectType))
    {
      // A type group gets neither a class nor a use name.
      useField.setText(""); //No use in Object Type
      useField.setEnabled(false);

      classField.setText(""); //There are no class names
      classField.setEnabled(false); //Clear and disable
    }
    else if("FUNCTION".equals(sourceObjectType) || "PROCEDURE".equals(sourceObjectType))
    {
      // A single function or procedure keeps the class field, which becomes the AS clause of
      // PROC_SQL.
      useField.setText("");
      useField.setEnabled(false);
      includeMethodsCheckbox.setEnabled(false);
      transitiveCheckbox.setEnabled(false);
    }
    else if("TOP_LEVEL".equals(sourceObjectType)){
      // Top-level publishing takes its name from the use field, which keeps the camel-cased name.
      classField.setText("");  //No class in the Top-Level case
      classField.setEnabled(false);

      useField.setEditable(true);   //If Top level then Use will be editable

      includeMethodsCheckbox.setEnabled(false); //Can't do function & proc in Top-level
      transitiveCheckbox.setEnabled(false);
    }

  }

  /**
   * Validates first and writes nothing to the model when validation fails. Each successful call
   * appends one or more SQL directives through addSQL. The returned flag drives the veto in
   * publish.
   */
  private boolean commit()
  {
    boolean  valid = _validatePanel();
    
    if (valid){
      _model.setProject(getSelectedJProject());
      _model.setOutputDirectory(getProjectSourcePath());
      _model.setPackage(packageField.getText());
      _model.setOmitSchemaName(omitSchemaNamesCheckbox.isSelected());

      //Translator Stuff
      _model.setNumberTypesMapping((String)numberTypesCombo.getSelectedItem());
      _model.setLobTypesMapping((String)lobTypesCombo.getSelectedItem());
      _model.setUserTypesMapping((String)userTypesCombo.getSelectedItem());
      _model.setBuiltinTypesMapping((String)builtinTypesCombo.getSelectedItem());

      _model.setPropertiesFile(propertiesFileField.getURL());

      // Quoted once here for the branches that use it; EMP_PKG becomes "EMP_PKG".
      final String  object = _quoteName(_object);
      // Upper-cased so it matches the schema name in _getObjectName; when they are equal, the
      // schema prefix is left out of the directive.
      String  user = _model.getUser();
      
      if(user != null)
        user = user.toUpperCase();

      // For user HR, schema HR and use text Foo this adds SQL TOPLEVEL AS "Foo".
      if ("TOP_LEVEL".equals(_sourceObjectType))  
        _model.addSQL(MessageFormat.format(SQL,
                      _getObjectName(user, _schema, TOPLEVEL),
                      _quoteName(useField.getText())));
      else if("FUNCTION".equals(_sourceObjectType) || "PROCEDURE".equals(_sourceObjectType))
      {
          _model.addSQL(MessageFormat.format(PROC_SQL,
          _getObjectName(user, _schema, TOPLEVEL),
                         object,
                         _quoteName(classField.getText())));
          _model.setIncludeMethodTypes(2);  //So that the function or procedure is generated and not filtered out.
      }
      else if("ALL_PACKAGES".equals(_sourceObjectType)){
         // Reads the package list through the connection named in the field; an empty list adds no
         // directives.
         Iterator        iter = _getPackages(connectionNameField.getText(), _schema).iterator();
         while (iter.hasNext()) {
             _model.addSQL(MessageFormat.format(PKGS_SQL, _getObjectName(user, _schema,
                             _quoteName((String)iter.next()))));
         }
         _model.setIncludeMethodTypes(includeMethodsCheckbox.isSelected()? 
                                      4:
                                      1);

    }
     else if("PACKAGE".equals(_sourceObjectType) ||  "PACKAGE BODY".equals(_sourceObjectType)){
          // With user HR, schema SALES, object EMP_PKG and class EmpPkg this adds SQL
          // "SALES"."EMP_PKG" AS "EmpPkg".
          _model.addSQL(MessageFormat.format(SQL, _getObjectName(user, _schema, object), _quoteName(classField.getText())));
     }
     else if("TYPE".equals(_sourceObjectType) || "TYPE BODY".equals(_sourceObjectType)){
         _model.setIncludeMethodTypes(includeMethodsCheckbox.isSelected() ? 
                                      4 :
                                      1);
          
         // Transitive and omit-schema settings are passed to the model here, from the checkbox
         // states the user left.
         _model.setTransitive(transitiveCheckbox.isSelected());
         _model.setOmitSchemaName(omitSchemaNamesCheckbox.isSelected());
          _model.addSQL(MessageFormat.format(SQL,_getObjectName(user,_schema,object), _quoteName(useField.getText())));
      }
    }

    return valid;
  }

  /**
   * Runs the whole flow: it prepares the model, shows the panel in a one-page wizard dialog with
   * focus on the project combo, and publishes only when the dialog returns true, which is also the
   * return value.
   */
  public static boolean publish(DatabaseConnections conns, String connName,
                                String schema, String objectName,
                                String objectType)
  {
    final JPubPanel  panel = new JPubPanel();
    final JPubModel  model = new JPubModel();

    // The model is initialized with the object type before panel.init reads the model's connection
    // data.
    model.init(objectType);
    model.setDatabaseConnections(conns);
    model.setConnectionName(connName);

    panel.init(model, schema, objectType, objectName);

    final JEWTDialog dlg =
           OnePageWizardDialogFactory.createJEWTDialog(panel,
                                                       panel.projectCombo,
                                                       JPubArb.getString(JPubArb.JPUB_DIALOG_TITLE));
    // On a closing event the panel commits; a false result throws a veto so the dialog stays open,
    // with the validation dialog already shown.
    dlg.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent pce)
               throws PropertyVetoException
        {
          if (JEWTDialog.isDialogClosingEvent(pce))
            if (!panel.commit())
              throw new PropertyVetoException("no", pce);
        }
      });

    final boolean result = WizardLauncher.runDialog(dlg);

    if (result) {

      // Runs after the dialog succeeds, so the model already holds the directives and settings
      // that commit wrote.
      model.publish(true);

      // Copy the connection into the workspace of the selected project
      // when it does not belong to a workspace yet.
      if (AppDatabaseConnections.getWorkspace(model.getDatabaseConnections().getStoreName()) == null) {
        final ProjectComboItem pci =
          (ProjectComboItem)panel.projectCombo.getSelectedItem();
        // With no project selected, the connection is not copied; a ConnectionException from the
        // copy is ignored.
        if (pci != null) {
          final Context ctx = new Context();
          ctx.setWorkspace(pci.getWorkspace());               
          try {
            AppDatabaseConnections.copyToApplicationResources(connName, ctx);
          }
          catch (ConnectionException ex) {
          }
        }
      }
    }
    return (result);
  }

  //  ------------------------------------------------------------------
  //  ---    D A T A B A S E    U T I L I T Y    R O U T I N E S     ---
  //  ------------------------------------------------------------------

  private static String _getObjectName(String user, String schema,
                                       String object)
  {
    // The object argument is either pre-quoted or the TOPLEVEL literal; only the schema is quoted
    // here, and it is omitted when it equals the user.
    return (ModelUtil.areEqual(user, schema)) ? object
                                              : MessageFormat.format(
                                                QUALIFIED_NAME,
                                                _quoteName(schema),
                                                object);
  }

  private static String _quoteName(String name)
  {
    // Wraps the name in double quotes so the database treats it as a case-sensitive identifier;
    // Foo becomes "Foo".
    return '"' + name + '"';
  }

  // Lists the package names of the schema through the DB provider API
  private static List _getPackages(String connName, String schema)
  {
    // Finds the database provider by connection name and lists the schema's packages; with no
    // provider, or after a DBException shown in an error dialog, it returns an empty list.
    List            pkgs = null;
    final Database  db = (Database)DBObjectProviderFactory.findProvider(
                                   connName);

    if (db != null)
      try {
        pkgs = Arrays.asList(db.listObjects("PACKAGE",
                                            db.getSchema(schema)));
      } catch (DBException ex) {
        MessageDialog.error(null, ex.getMessage(), JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), null);
      }
    if (pkgs == null)
      pkgs = Collections.EMPTY_LIST;
    return (pkgs);
  }

  /**
   * Checks package, class, use and project count in that order and stops at the first failure, so
   * at most one error dialog appears. Fields disabled by init are skipped.
   */
  private boolean _validatePanel()
  {
    boolean  valid = true;

    if (!isPackageNameValid(packageField.getText())) {
      valid = false;
      final String msg = JPubArb.getString(JPubArb.JPUB_ERROR_BADPACKAGE);
      MessageDialog.error(this, msg, JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), null);
    }
    else if (classField.isEnabled() &&
             !isClassNameValid(classField.getText())) {
      valid = false;
      final String msg = JPubArb.getString(JPubArb.JPUB_ERROR_BADCLASSNAME);
      MessageDialog.error(this, msg, JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), null);
    }
    else if (useField.isEnabled() &&
             !isClassNameValid(useField.getText())) {
      valid = false;
      final String msg = JPubArb.getString(JPubArb.JPUB_ERROR_BADUSENAME);
      MessageDialog.error(this, msg, JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), null);
    }
    else if (_numProjects < 1) {
      valid = false;
      final String msg = JPubArb.getString(JPubArb.JPUB_ERROR_NO_PROJECT);
      MessageDialog.error(this, msg, JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), null);
    }
    return valid;
  }

  private final boolean isPackageNameValid(String packageName)
  {
    // An empty or null package is valid and means the default package; any other text must be a
    // dotted package identifier.
    return !ModelUtil.hasLength(packageName) ||
           IdeUtil.isPackageIdentifier(packageName);
  }

  private final boolean isClassNameValid(String name)
  {
    // Unlike the package name, a class or use name must be non-empty and a single Java identifier.
    return ModelUtil.hasLength(name) &&
           IdeUtil.isJavaIdentifier(name);
  }

  //-------------------------------------------------------------------
  //---    P R I V A T E      I N N E R   C L A S S E S
  //-------------------------------------------------------------------

  /**
   * Wraps a project so a friendly label is placed in a Project combobox.
   */
  private static final class ProjectComboItem
  {
    /**
     * Each combo entry wraps a workspace and project and shows them as "workspace/project" through
     * toString. Equality is by identity, so initProjectList selects the same instance it added.
     */
    final Workspace  _w;
    final Project    _p;
    final String     _name;

    ProjectComboItem(Workspace w, Project p)
    {
      _p = p;
      _w = w;
      // The label is computed once at construction from the short labels and does not follow later
      // renames.
      _name = new StringBuffer(w.getShortLabel())
              .append('/')
              .append(p.getShortLabel())
              .toString()
              ;
    }

    Project getProject() { return (_p); }

    Workspace getWorkspace() { return (_w); }

    String getName() { return (_name); }

    public String toString() { return (getName()); }
  }
}
