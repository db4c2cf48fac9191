// A stand-in for the generator, not the real thing: it writes one plain class a directive.
package oracle.jpub;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jpub.mesg.AbstractMessages;

/** Runs the generator over the options of a command line. */
public class Doit {
  private static final Pattern SQL_NAME = Pattern.compile("\"([^\"]*)\"|([\\w$#]+)");

  /**
   * Connects with the options, then writes a class for each "SQL name [AS class]" line of the
   * input file and compiles them when asked; returns the written files, or none after a failure.
   */
  public static String[] main(String[] args, AbstractMessages handler) {
    try {
      Map<String, String> opts = new HashMap<>();
      for (String arg : args) {
        _apply(arg, opts);
      }
      Class.forName(opts.get("driver"));
      String user = opts.get("user");
      int slash = user.indexOf('/');
      DriverManager.getConnection(opts.get("url"), user.substring(0, slash), user.substring(slash + 1)).close();

      List<String> files = new ArrayList<>();
      String pkg = opts.get("package");
      File dir = pkg == null ? new File(opts.get("dir")) : new File(opts.get("dir"), pkg.replace('.', '/'));
      String input = opts.get("input");
      Charset cs = opts.containsKey("encoding") ? Charset.forName(opts.get("encoding")) : Charset.defaultCharset();
      for (String line : input == null ? new ArrayList<String>() : Files.readAllLines(new File(input).toPath(), cs)) {
        if (!line.trim().isEmpty()) {
          files.add(_write(line.trim().substring(3).trim(), dir, pkg, opts.getOrDefault("case", "mixed")));
        }
      }
      if ("true".equals(opts.get("compile")) && !files.isEmpty()) {
        _compile(files, opts, handler);
      }
      return files.toArray(new String[0]);
    }
    catch (Exception ex) {
      handler.handleException(ex);
      return new String[0];
    }
  }

  /** Applies "-name=value" (or "-name"); "-props=file" applies the file's jpub.name=value entries. */
  private static void _apply(String arg, Map<String, String> opts) throws Exception {
    int eq = arg.indexOf('=');
    String name = eq < 0 ? arg.substring(1) : arg.substring(1, eq);
    String value = eq < 0 ? "true" : arg.substring(eq + 1);
    if (!name.equals("props")) {
      opts.put(name, value);
      return;
    }
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(value)) {
      props.load(in);
    }
    for (String key : props.stringPropertyNames()) {
      if (key.startsWith("jpub.")) {
        _apply("-" + key.substring(5) + "=" + props.getProperty(key), opts);
      }
    }
  }

  /** Writes the class of one directive, "name [AS class]", and returns its path name. */
  private static String _write(String directive, File dir, String pkg, String caseStyle) throws Exception {
    int as = directive.toUpperCase().lastIndexOf(" AS ");
    String sqlName = as < 0 ? directive : directive.substring(0, as).trim();
    String cls = as < 0 ? "" : directive.substring(as + 4).trim().replace("\"", "");
    if (cls.isEmpty()) {
      Matcher m = SQL_NAME.matcher(sqlName);
      while (m.find()) {
        cls = m.group(1) != null ? m.group(1) : m.group(2);
      }
      cls = _adjustCase(cls, caseStyle);
    }
    File file = new File(dir, cls + ".java");
    dir.mkdirs();
    String text = (pkg == null ? "" : "package " + pkg + ";\n\n")
                  + "/** Java for the SQL object " + sqlName + ". */\npublic class " + cls + " {\n}\n";
    Files.write(file.toPath(), text.getBytes("UTF-8"));
    return file.getPath();
  }

  /** The class name of a SQL name in the case style: same, upper, lower or mixed (EMP_PKG: EmpPkg). */
  private static String _adjustCase(String name, String caseStyle) {
    switch (caseStyle) {
    case "upper":
      return name.toUpperCase();
    case "lower":
      return name.toLowerCase();
    case "same":
      return name;
    default:
      StringBuilder sb = new StringBuilder();
      for (String part : name.split("_")) {
        if (!part.isEmpty()) {
          sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1).toLowerCase());
        }
      }
      return sb.toString();
    }
  }

  /** Runs the compiler on the files; what it prints goes to the handler. */
  private static void _compile(List<String> files, Map<String, String> opts, AbstractMessages handler)
    throws Exception {
    List<String> cmd = new ArrayList<>();
    cmd.add(opts.getOrDefault("compiler-executable", "javac"));
    String cp = opts.get("classpath");
    if (cp != null && !cp.isEmpty()) {
      cmd.add("-classpath");
      cmd.add(cp);
    }
    cmd.addAll(files);
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    p.waitFor();
    if (!out.isEmpty()) {
      handler.printError(out);
    }
  }
}
