/*
 * Drives JPubModel without its dialog. model() points a new model at the IDE connection store, a
 * connection name and an out folder under the temporary home. Each test then reads the argument
 * array that getJPubArguments builds, or runs publish against the database of the host's
 * connection. The expected lists fix the order of the options as well as their values. Errors
 * during publish surface as modal dialogs, so those runs go through the event thread while the
 * test thread reads and closes each dialog.
 */
package oracle.jdevimpl.db.jpub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** JPubModel's public calls: the generator's arguments, its run, and its errors. */
class JPubModelTest {
  private static DatabaseConnections ide;
  private static File dir;

  @BeforeAll
  static void startHost() throws Exception {
    Ui.startHost();
    ide = DatabaseConnectionStores.getInstance().getStore(DatabaseConnectionStores.IDE_STORE);
    dir = new File(Ui.home, "out");
  }

  private static JPubModel model(String connName) {
    JPubModel m = new JPubModel();
    m.setDatabaseConnections(ide);
    m.setConnectionName(connName);
    m.setOutputDirectory(URLFactory.newFileURL(dir));
    return m;
  }

  private static List<String> args(JPubModel m) {
    return new ArrayList<>(Arrays.asList(m.getJPubArguments()));
  }

  @Test
  void theArgumentsHoldEveryOptionAndTheInput() throws Exception {
    File input = new File(Ui.home, "input.sql");
    Files.writeString(input.toPath(), "SQL \"DEPT_PKG\" AS DeptPkg");
    File props = new File(Ui.home, "jpub.properties");
    JPubModel m = model("hr");
    m.setPackage("hr.gen");
    m.setEncoding("UTF-8");
    m.setInputFile(URLFactory.newFileURL(input));
    m.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    m.setTypeMapPackage("hr.wrap");
    m.setStylePropertiesFile("style.properties");
    m.setFilterModes("in");
    m.setFilterTypes("NUMBER");
    m.setGenerateBean(true);
    m.setOutArgumentsFlag(JPubModel.OUT_ARGUMENTS_HOLDER);
    m.setPropertiesFile(URLFactory.newFileURL(props));
    List<String> args = args(m);
    // The 19th argument, -input, names a temporary file whose path can't be predicted, so it is
    // taken from the result and checked by its content.
    String temp = args.get(18).substring("-input=".length());
    // The temporary input holds the input file's text first, then each added directive, every line
    // ending in a newline.
    assertEquals("SQL \"DEPT_PKG\" AS DeptPkg\nSQL \"EMP_PKG\" AS \"EmpPkg\"\n", Files.readString(new File(temp).toPath()));
    // Options the test leaves unset show the model's defaults, such as -case=mixed, -methods=all
    // and -compile=false. With no wrapper file set, -plsqlfile names plsql_wrapper.sql in the
    // output folder, and -user joins the connection's user and password with a slash.
    assertEquals(Arrays.asList("-user=hr/hr", "-driver=org.mariadb.jdbc.Driver", "-url=jdbc:mariadb://localhost:3306/HR",
                               "-compile=false", "-numbertypes=objectjdbc", "-lobtypes=oracle", "-usertypes=oracle",
                               "-builtintypes=jdbc", "-case=mixed", "-encoding=UTF-8", "-methods=all", "-plsqlmap=true",
                               "-plsqlfile=" + new File(dir, "plsql_wrapper.sql"), "-plsqlpackage=hr.wrap",
                               "-transitive=true", "-omit_schema_names", "-dir=" + dir, "-package=hr.gen",
                               "-input=" + temp, "-style=style.properties", "-filtermodes=in", "-filtertypes=NUMBER",
                               "-generatebean=true", "-outarguments=holder", "-props=" + props), args);
  }

  @Test
  void theCodesBecomeTheirOptions() {
    JPubModel m = model("hr");
    // The index is the code, and 0 gives no -case option; setDefaultCase(3), for example, gives
    // -case=lower.
    String[] cases = { null, "-case=same", "-case=upper", "-case=lower", "-case=mixed" };
    for (int i = 0; i < cases.length; i++) {
      m.setDefaultCase(i);
      assertEquals(cases[i], args(m).stream().filter(a -> a.startsWith("-case")).findFirst().orElse(null));
    }
    // Only codes 1, 2, 4 and 8 map to a -methods value; 0, 3, 5, 6 and 7 give no option at all.
    String[] methods = { null, "-methods=none", "-methods=named", null, "-methods=all", null, null, null, "-methods=always" };
    for (int i = 0; i < methods.length; i++) {
      m.setIncludeMethodTypes(i);
      assertEquals(methods[i], args(m).stream().filter(a -> a.startsWith("-methods")).findFirst().orElse(null));
    }
    String[] maps = { null, "-plsqlmap=true", "-plsqlmap=false", "-plsqlmap=always" };
    String[] outs = { null, "-outarguments=array", "-outarguments=holder", "-outarguments=return" };
    // Both codes run from 0 to 3, so they share one loop, with 0 leaving its option out.
    for (int i = 0; i < maps.length; i++) {
      m.setTypeMapMode(i);
      m.setOutArgumentsFlag(i);
      assertEquals(maps[i], args(m).stream().filter(a -> a.startsWith("-plsqlmap")).findFirst().orElse(null));
      assertEquals(outs[i], args(m).stream().filter(a -> a.startsWith("-outarguments")).findFirst().orElse(null));
    }
    m.setTypeMapFile(JPubModel.DEFAULT_PLSQL_WRAPPER_FILE);
    // Naming the default wrapper file leaves -plsqlfile out, while another name is passed as
    // given, without the output folder in front.
    assertFalse(args(m).stream().anyMatch(a -> a.startsWith("-plsqlfile")));
    m.setTypeMapFile("wrap.sql");
    assertTrue(args(m).contains("-plsqlfile=wrap.sql"));
  }

  @Test
  void aProjectsModelCompilesWithItsJdkAndTheLibraries() throws Exception {
    Project project = Ide.getActiveProject();
    JPubModel m = model("hr");
    // Taken from the project, the output folder becomes the project folder, replacing the out
    // folder that model() set, and the package becomes the project's default, hr.gen.
    m.initializeFromProject(project);
    m.setCompileFiles(true);
    m.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    File folder = new File(Ui.home, "Project1");
    File javac = new File(System.getProperty("java.home"), "bin/javac");
    String driver = new File(org.mariadb.jdbc.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    List<String> args = args(m);
    assertTrue(args.contains("-package=hr.gen"));
    assertTrue(args.contains("-dir=" + folder));
    // Compiling adds the javac of the running Java home and a class path holding the driver's jar,
    // which the host defined as a library.
    assertTrue(args.contains("-compiler-executable=" + javac), args.toString());
    assertTrue(args.contains("-classpath=" + driver), args.toString());
    URL[] files = m.publish(true);
    // The first published URL is the source under the package path, and the class file beside it
    // shows that the compile ran.
    assertEquals(URLFactory.newFileURL(new File(folder, "hr/gen/EmpPkg.java")), files[0]);
    assertTrue(new File(folder, "hr/gen/EmpPkg.class").exists());
  }

  @Test
  void aCopyGivesTheSameArguments() {
    JPubModel m = model("hr");
    m.setInputFile(URLFactory.newFileURL(new File(Ui.home, "input.sql")));
    m.setDefaultCase(2);
    m.setTransitive(false);
    m.setCompileFiles(true);
    m.setJavacPath(URLFactory.newFileURL(new File("/bin/javac")));
    // The copy is compared while the model has an input file but no added SQL; the added directive
    // is checked afterwards through getSQLList.
    assertEquals(args(m), Arrays.asList(((JPubModel)m.copyTo(null)).getJPubArguments()));
    m.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    assertEquals(m.getSQLList(), ((JPubModel)m.copyTo(null)).getSQLList());
  }

  @Test
  void generatorErrorsShowTheirDialogs() throws Exception {
    // A connection whose password the database rejects; the driver's message and SQL state reach
    // the dialog's text.
    ide.addConnection(new DatabaseProvider("wrong", "org.mariadb.jdbc.Driver", "jdbc:mariadb://localhost:3306/HR", "hr", "wrong"));
    JPubModel m = model("wrong");
    m.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    CountDownLatch done = Ui.later(() -> m.publish(false));
    String message = Ui.message("JPublisher Wizard Error");
    assertTrue(message.contains("Access denied") && message.contains("SQL state: 28000"), message);
    // The latch opens only if publish returned normally after the dialog closed, since an
    // exception would skip the countdown.
    assertTrue(done.await(30, TimeUnit.SECONDS));

    JPubModel missing = model("hr");
    missing.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    // A properties file that does not exist gives a dialog titled Error, not the wizard's error
    // title.
    missing.setPropertiesFile(URLFactory.newFileURL(new File(Ui.home, "missing.properties")));
    done = Ui.later(() -> missing.publish(false));
    assertTrue(Ui.message("Error").contains("FileNotFoundException"));
    assertTrue(done.await(30, TimeUnit.SECONDS));

    // No connection of that name: the generator reports it, publish does not fail.
    JPubModel none = model("none");
    none.addSQL("SQL \"EMP_PKG\" AS \"EmpPkg\"");
    done = Ui.later(() -> none.publish(false));
    assertTrue(Ui.message("Error").contains("ClassNotFoundException"));
    assertTrue(done.await(30, TimeUnit.SECONDS));
  }

  @Test
  void aDirectiveWithoutQuotesIsPublished() {
    JPubModel m = model("hr");
    m.addSQL("SQL EMP_PKG AS EmpPkg");
    // No package is set, so the class named after AS lands directly in the out folder, and the
    // unquoted names are accepted as written.
    assertEquals(URLFactory.newFileURL(new File(dir, "EmpPkg.java")), m.publish(false)[0]);
  }
}
