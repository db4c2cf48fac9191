/*
 * Collects the settings for one code-generation run, turns them into the flag list that Doit.main
 * reads, runs it under a progress dialog and can add the files it writes to a project. Connection
 * details are looked up by name in the DatabaseConnections registry on first use and cached until
 * the name changes. setDatabaseConnections and setConnectionName should come before
 * getJPubArguments or publish; otherwise the lookup fails, the cached values stay null and the
 * flags carry the text "null". initializeFromProject fills the package, output directory and
 * compiler from a project.
 */
package oracle.jdevimpl.db.jpub;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.naming.Referenceable;
import javax.swing.SwingUtilities;

import oracle.ide.dialogs.ProgressException;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogPage;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jpub.Doit;

/**
 * Copies are made through copyTo and copyToImpl, so any field added here must also be copied
 * there.
 */
public class JPubModel
  implements Copyable
{
  public static final String TYPE = "TYPE";
  public static final String TYPE_BODY = "TYPE BODY";
  public static final String ALL_TYPES = "ALL_TYPES";
  public static final String PACKAGE = "PACKAGE";
  public static final String PACKAGE_BODY = "PACKAGE BODY";
  public static final String ALL_PACKAGES = "ALL_PACKAGES";
  public static final String TOP_LEVEL = "TOP_LEVEL";
  public static final String FUNCTION = "FUNCTION";
  public static final String PROCEDURE = "PROCEDURE";
  /**
   * These values go out unchanged as -numbertypes, -lobtypes, -usertypes and -builtintypes, which
   * is why several constants share the same text.
   */
  public static final String JDBC_NUMBERTYPES = "jdbc";
  public static final String OBJECTJDBC_NUMBERTYPES = "objectjdbc";
  public static final String BIGDECIMAL_NUMBERTYPES = "bigdecimal";
  public static final String ORACLE_NUMBERTYPES = "oracle";
  public static final String JDBC_LOBTYPES = "jdbc";
  public static final String ORACLE_LOBTYPES = "oracle";
  public static final String JDBC_USERTYPES = "jdbc";
  public static final String ORACLE_USERTYPES = "oracle";
  public static final String JDBC_BUILTINTYPES = "jdbc";
  public static final String ORACLE_BUILTINTYPES = "oracle";

  /**
   * When _typeMapFile equals this exact text, getJPubArguments sends no -plsqlfile flag at all.
   */
  public static final String DEFAULT_PLSQL_WRAPPER_FILE = "[DEFAULT]";

  // out arguments flag
  public static final int OUT_ARGUMENTS_ARRAY = 1;
  public static final int OUT_ARGUMENTS_HOLDER = 2;
  public static final int OUT_ARGUMENTS_RETURN = 3;

  /**
   * Both names are used twice: to build the compile classpath and to add the libraries to the
   * project after publishing.
   */
  private static final String SQLJ_LIB_NAME = "SQLJ Runtime";
  private static final String JDBC_LIB_NAME = "Oracle JDBC";

  private String _sourceObjectType = TOP_LEVEL;
  /**
   * getJPubArguments maps 1, 2, 4 and 8 to none, named, all and always; any other value sends no
   * -methods flag.
   */
  private int    _includedMethods = 4; // all methods
  /**
   * getJPubArguments maps 1 to 4 to same, upper, lower and mixed; any other value sends no -case
   * flag.
   */
  private int    _case = 4; // mixed case
  private boolean _omitSchemaNames = true;
  private String _numberTypesMapping = OBJECTJDBC_NUMBERTYPES;
  private String _lobTypesMapping = ORACLE_LOBTYPES;
  private String _builtinTypesMapping = JDBC_BUILTINTYPES;
  private String _userTypesMapping = ORACLE_USERTYPES;
  /**
   * getJPubArguments maps 1, 2 and 3 to -plsqlmap=true, false and always; any other value sends no
   * flag.
   */
  private int _typeMapMode = 1; // plsqlmap=true
  /**
   * Null or empty means plsql_wrapper.sql in the output directory; getJPubArguments then stores
   * that path here, so later calls reuse it.
   */
  private String _typeMapFile;
  private String _typeMapPackage;
  private String _styleFile;
  private String _filterModes;
  private String _filterTypes;
  private boolean    _generateBean;
  /**
   * The default of 0 matches none of the OUT_ARGUMENTS_ constants, so no -outarguments flag is
   * sent until one is set.
   */
  private int        _outArgs;

  private boolean _transitive = true;
  private URL _outputDir;
  private String _package;
  private Project _proj;
  /**
   * Used both for the -encoding flag and for writing the temporary input file.
   */
  private String _encoding = IdeUtil.getIdeEncoding();
  /**
   * Each entry becomes one line appended after the input file's contents.
   */
  private ArrayList _sqlList = new ArrayList();
  private URL _sqlFile;
  private URL _propsFile;
  private DatabaseConnections _conns;
  /**
   * The four fields below cache the connection looked up for this name; a null _url means the
   * lookup has not run yet.
   */
  private String _connName;
  private String _user;
  private String _pwd;
  private String _driver;
  private String _url;
  private URL _javac;
  private boolean _compile;

  /**
   * Fills dup when it is already a JPubModel, otherwise a new instance.
   */
  public Object copyTo(Object dup)
  {
    JPubModel copy = dup instanceof JPubModel? (JPubModel)dup : new JPubModel();
    copyToImpl(copy);
    return copy;
  }

  /**
   * References such as the connections, project and URLs are shared with the copy, but the SQL
   * list gets its own ArrayList, so addSQL on one model leaves the other alone. The cached
   * connection values are copied too, so the copy needs no new lookup.
   */
  protected void copyToImpl(JPubModel copy)
  {
    copy._conns = _conns;
    copy._proj = _proj;
    copy._javac = _javac;
    copy._outputDir = _outputDir;
    copy._propsFile = _propsFile;
    copy._sqlFile = _sqlFile;
    copy._builtinTypesMapping = _builtinTypesMapping;
    copy._connName = _connName;
    copy._driver = _driver;
    copy._encoding = _encoding;
    copy._filterModes = _filterModes;
    copy._filterTypes = _filterTypes;
    copy._lobTypesMapping = _lobTypesMapping;
    copy._numberTypesMapping = _numberTypesMapping;
    copy._package = _package;
    copy._pwd = _pwd;
    copy._sourceObjectType = _sourceObjectType;
    copy._styleFile = _styleFile;
    copy._typeMapFile = _typeMapFile;
    copy._typeMapPackage = _typeMapPackage;
    copy._url = _url;
    copy._user = _user;
    copy._userTypesMapping = _userTypesMapping;
    copy._compile = _compile;
    copy._generateBean = _generateBean;
    copy._omitSchemaNames = _omitSchemaNames;
    copy._transitive = _transitive;
    copy._case = _case;
    copy._includedMethods = _includedMethods;
    copy._outArgs = _outArgs;
    copy._typeMapMode = _typeMapMode;
    copy._sqlList = new ArrayList(_sqlList);
  }

  /**
   * Sets method inclusion and schema-name defaults for the kind of object chosen; an unknown type
   * changes nothing. For example PACKAGE gives methods=all and keeps schema names, while FUNCTION
   * or PROCEDURE gives methods=named and leaves _omitSchemaNames as it was.
   */
  public void init(String type)
  {
    if(TOP_LEVEL.equals(type)) {
      _includedMethods = 4;
      _omitSchemaNames = false;
    } else if(FUNCTION.equals(type) || PROCEDURE.equals(type)) {
      _includedMethods = 2;
    } else if(ALL_PACKAGES.equals(type)) {
      _includedMethods = 4;
      _omitSchemaNames = false;
    } else if(PACKAGE.equals(type) || PACKAGE_BODY.equals(type)) {
      _includedMethods = 4;
      _omitSchemaNames = false;
    } else if(ALL_TYPES.equals(type)) {
      _includedMethods = 4;
    } else if(TYPE.equals(type) || TYPE_BODY.equals(type)) {
      _includedMethods = 4;
    }
  }

  /**
   * Clearing the cache makes the next getter look up the details for the new name.
   */
  public void setConnectionName(String name)
  {
    _connName = name;
    _clearConnection();
  }

  public String getConnectionName()
  {
    return _connName;
  }

  /**
   * Each of these getters loads the connection details on first call.
   */
  public String getUser()
  {
    _initConnection();
    return _user;
  }

  public String getPassword()
  {
    _initConnection();
    return _pwd;
  }

  public String getDriver()
  {
    _initConnection();
    return _driver;
  }

  public String getURL()
  {
    _initConnection();
    return _url;
  }

  public void setNumberTypesMapping(String numberTypesMapping)
  {
    _numberTypesMapping = numberTypesMapping;
  }

  public String getNumberTypesMapping()
  {
    return _numberTypesMapping;
  }

  public void setLobTypesMapping(String lobTypesMapping)
  {
    _lobTypesMapping = lobTypesMapping;
  }

  public String getLobTypesMapping()
  {
    return _lobTypesMapping;
  }

  public void setBuiltinTypesMapping(String builtinTypesMapping)
  {
    _builtinTypesMapping = builtinTypesMapping;
  }

  public String getBuiltinTypesMapping()
  {
    return _builtinTypesMapping;
  }

  public void setUserTypesMapping(String userTypesMapping)
  {
    _userTypesMapping = userTypesMapping;
  }

  public String getUserTypesMapping()
  {
    return _userTypesMapping;
  }

  public void setIncludeMethodTypes(int includeMethods)
  {
    _includedMethods = includeMethods;
  }

  public int getIncludeMethodTypes()
  {
    return _includedMethods;
  }

  public void setDefaultCase(int caseSetting)
  {
    _case = caseSetting;
  }

  public int getDefaultCase()
  {
    return _case;
  }

  public void setOmitSchemaName(boolean omitSchemaNames)
  {
    _omitSchemaNames = omitSchemaNames;
  }

  public boolean isOmitSchemaName()
  {
    return _omitSchemaNames;
  }

  public void setOutputDirectory(URL value)
  {
    _outputDir = value;
  }

  public URL getOutputDirectory()
  {
    return _outputDir;
  }

  public void setPackage(String value)
  {
    _package = value;
  }

  public String getPackage()
  {
    return _package;
  }

  public void setEncoding(String value)
  {
    _encoding = value;
  }

  public String getEncoding()
  {
    return _encoding;
  }

  /**
   * The list is only rewritten when its contents differ; the same internal ArrayList is kept
   * either way.
   */
  public void setSQLList(List value)
  {
    if(ModelUtil.areDifferent(value, _sqlList)) {
      _sqlList.clear();
      _sqlList.addAll(value);
    }
  }

  /**
   * Returns a copy, so changes to the result do not reach this model; use addSQL or setSQLList
   * instead.
   */
  public List getSQLList()
  {
    return new ArrayList(_sqlList);
  }

  public void addSQL(String value)
  {
    _sqlList.add(value);
  }

  public void setInputFile(URL value)
  {
    _sqlFile = value;
  }

  public URL getInputFile()
  {
    return _sqlFile;
  }

  public void setPropertiesFile(URL value)
  {
    _propsFile = value;
  }

  public URL getPropertiesFile()
  {
    return _propsFile;
  }

  public void setProject(Project proj)
  {
    _proj = proj;
  }

  public Project getProject()
  {
    return _proj;
  }
  
  public void setTypeMapMode(int value)
  {
    _typeMapMode = value;
  }
  
  public int getTypeMapMode()
  {
    return _typeMapMode;
  }
 
  public void setTypeMapFile(String value)
  {
    _typeMapFile = value;
  }
  
  public String getTypeMapFile()
  {
    return _typeMapFile;
  }

  public void setTypeMapPackage(String value)
  {
    _typeMapPackage = value;
  }

  public String getTypeMapPackage()
  {
    return _typeMapPackage;
  }

  public void setTransitive(boolean value)
  {
    _transitive = value;
  }
  
  public boolean isTransitive()
  {
    return _transitive;
  }

  public void setStylePropertiesFile(String value)
  {
    _styleFile = value;
  }
  
  public String getStylePropertiesFile()
  {
    return _styleFile;
  }

  public void setFilterModes(String value)
  {
    _filterModes = value;
  }

  public String getFilterModes()
  {
    return _filterModes;
  }

  public void setFilterTypes(String value)
  {
    _filterTypes = value;
  }

  public String getFilterTypes()
  {
    return _filterTypes;
  }

  public void setGenerateBean(boolean value)
  {
    _generateBean = value;
  }

  public boolean isGenerateBean()
  {
    return _generateBean;
  }
  
  public void setOutArgumentsFlag(int value)
  {
    _outArgs = value;
  }
  
  public int getOutArgumentsFlag()
  {
    return _outArgs;
  }  

  public void setJavacPath(URL javac)
  {
    _javac = javac;
  }

  public URL getJavacPath()
  {
    return _javac;
  }

  public void setCompileFiles(boolean value)
  {
    _compile = value;
  }
  
  public boolean isCompileFiles()
  {
    return _compile;
  }

  /**
   * A null project leaves the package and output directory null. The compiler is taken from the
   * project's JDK, falling back to the default JDK.
   */
  public void initializeFromProject(Project proj)
  {
    setProject(proj);
    setPackage((proj != null) ? JavaProject.getInstance(proj).getDefaultPackage() : null);
    setOutputDirectory((proj != null) ? JProjectUtil.getProjectBasePath(proj) : null);
    setJavacPath(getJavac(proj));
  }

  /**
   * Builds the flags in a fixed order and returns them as an array. Side effects: it may create a
   * temporary input file, store a found compiler in _javac and store the default wrapper path in
   * _typeMapFile. If any step throws, the whole list is dropped and an empty array comes back,
   * which publish takes as nothing to run.
   */
  public String[] getJPubArguments()
  {
    ArrayList args = new ArrayList();
    InputStream is = null;
    OutputStream os = null;

    try {
      // The connection is loaded first so the next flags use the cached values; user and password
      // go out joined as user/password.
      _initConnection();
      args.add("-user=" + _user + "/" + _pwd);
      args.add("-driver=" + _driver);
      args.add("-url=" + _url);
      if(_compile) {
      	args.add("-compile=true");
        // The compiler is looked up only when missing. If none is found, -compile=true goes out
        // with no executable or classpath flag.
        if(_javac == null && _proj != null) _javac = getJavac(_proj);       
      	if(_javac != null) {
      	  args.add("-compiler-executable=" + URLFileSystem.getPlatformPathName(_javac));
      	  // The classpath holds only the SQLJ and JDBC runtime libraries.
      	  String clsPath = generateClasspath(_proj);
      	  args.add("-classpath=" + clsPath);
      	}	
      } else {
        args.add("-compile=false");
      }
      if(ModelUtil.hasLength(_numberTypesMapping))
      {
        args.add("-numbertypes=" + _numberTypesMapping);
      }
      if(ModelUtil.hasLength(_lobTypesMapping))
      {
        args.add("-lobtypes=" + _lobTypesMapping);
      } 
      if(ModelUtil.hasLength(_userTypesMapping))
      {
        args.add("-usertypes=" + _userTypesMapping);
      }
      if(ModelUtil.hasLength(_builtinTypesMapping))
      {
        args.add("-builtintypes=" + _builtinTypesMapping);
      }
      // Starts empty so an unknown _case value leaves no -case flag.
      String arg = "";
      switch(_case) {
      case 1:
        arg = "same";
        break;
      case 2:  
        arg = "upper";
        break;
      case 3:  
        arg = "lower";
        break;
      case 4:  
        arg = "mixed";
        break;        
      }
      if(ModelUtil.hasLength(arg)) {
        args.add("-case=" + arg);
      }
      if(ModelUtil.hasLength(_encoding)) {
        args.add("-encoding=" + _encoding);
      }
      arg = "";
      switch(_includedMethods) {
      case 1:
        arg = "none";
        break;
      case 2:
        arg = "named";
        break;        
      case 4:
        arg = "all";
        break;        
      case 8:
        arg = "always";
        break;        
      }
      if(ModelUtil.hasLength(arg)) {
        args.add("-methods=" + arg);
      }
      arg = "";
      switch(_typeMapMode) {
      case 1:
        arg = "true";
        break;
      case 2:  
        arg = "false";
        break;
      case 3:  
        arg = "always";
        break;        
      }
      if(ModelUtil.hasLength(arg)) {
        args.add("-plsqlmap=" + arg);
      }
      // Three cases: the "[DEFAULT]" text sends nothing, null or empty sends the default wrapper
      // path, anything else is sent as given.
      if(ModelUtil.areDifferent(DEFAULT_PLSQL_WRAPPER_FILE, _typeMapFile))
      {
        if(!ModelUtil.hasLength(_typeMapFile)) {
          URL url = URLFactory.newURL(_outputDir, "plsql_wrapper.sql");
          _typeMapFile = URLFileSystem.getPlatformPathName(url);
        }
        args.add("-plsqlfile=" + _typeMapFile);
      }
      if(ModelUtil.hasLength(_typeMapPackage)) {
        args.add("-plsqlpackage=" + _typeMapPackage);
      }
      // Sent on every call, true or false, unlike most flags, which are dropped when unset.
      args.add("-transitive=" + _transitive);
      if(_omitSchemaNames) {
        args.add("-omit_schema_names");
      }
      args.add("-dir=" + URLFileSystem.getPlatformPathName(_outputDir));
      if(ModelUtil.hasLength(_package)) {
        args.add("-package=" + _package);
      }
      String inputFile = "";
      // With SQL entries present, a temporary file receives the input file's raw bytes, then a
      // blank line, then each entry on its own line, and becomes the -input. The blank line stops
      // the first entry from joining the file's last line. The file is deleted when the JVM exits.
      if(_sqlList.size() > 0) {
        File tmpFile = File.createTempFile("input",".jpub");
        tmpFile.deleteOnExit();
        URL inputURL = URLFactory.newFileURL(tmpFile);
        os = URLFileSystem.openOutputStream(inputURL);

        if(_sqlFile != null) {
          is = URLFileSystem.openInputStream(_sqlFile);
          byte[] buf = new byte[1024];
          int count = is.read(buf);
          while(count >= 0) {
            os.write(buf, 0, count);
            count = is.read(buf);
          }

        }

        // The entries are written in _encoding, while the copied file bytes are not re-encoded.
        OutputStreamWriter osw = ModelUtil.hasLength(_encoding) ? new OutputStreamWriter(os, _encoding) : new OutputStreamWriter(os);
        PrintWriter writer = new PrintWriter(new BufferedWriter(osw));
        writer.println();
        Iterator iter = _sqlList.iterator();
        while(iter.hasNext()) {
          writer.println(iter.next());
        }
        // The flush is needed because the finally block closes only the raw stream; without it the
        // buffered entries would never reach the file.
        writer.flush();

        inputFile = URLFileSystem.getPlatformPathName(inputURL);
      } else if(_sqlFile != null) {
        inputFile = URLFileSystem.getPlatformPathName(_sqlFile);
      }
      if(ModelUtil.hasLength(inputFile)) {
        args.add("-input=" + inputFile);
      }
      
      if(ModelUtil.hasLength(_styleFile)) {
        args.add("-style=" + _styleFile);
      }
      if(ModelUtil.hasLength(_filterModes)) {
        args.add("-filtermodes=" + _filterModes);
      }
      if(ModelUtil.hasLength(_filterTypes)) {
        args.add("-filtertypes=" + _filterTypes);
      }
      if(_generateBean) {
        args.add("-generatebean=true");
      }
      
      String outArgString = null;
      switch(_outArgs) {
        case OUT_ARGUMENTS_ARRAY:
          outArgString = "array";
          break;
        case OUT_ARGUMENTS_HOLDER:
          outArgString = "holder";
          break;
        case OUT_ARGUMENTS_RETURN:
          outArgString = "return";
          break;
        default:
          outArgString = null;
          break;
      }      
      if(ModelUtil.hasLength(outArgString)) 
      {
        args.add("-outarguments=" + outArgString);
      }
      
      // Sent only when the URL maps to a non-empty platform path.
      if(_propsFile != null) {
        String fName = URLFileSystem.getPlatformPathName(_propsFile);
        if(ModelUtil.hasLength(fName)) {
          args.add("-props=" + fName);
        }
      }
    }
    catch(Exception ex) {
      ex.printStackTrace();
      args.clear();
    }
    finally {
      if(is != null) {
        try { is.close(); } catch(IOException ex) { }
      }
      if(os != null) {
        try { os.close(); } catch(IOException ex) { }
      }
    }

    return (String[])args.toArray(new String[args.size()]);
  }

  /**
   * Runs the generator, logs a completion message even when nothing ran, and turns the returned
   * file names into file URLs. Returns null when there are no files. Only when addToProject is
   * true and a project is set are the files added to it.
   */
  public URL[] publish(boolean addToProject)
  {
    String[] args = getJPubArguments();
    _logArgs(args);
    // Stays empty when the flag list is empty, so the result is then null.
    String[] files = new String[0];
    if(args.length > 0) {
      // Progress text is the upper-cased user, when there is one, plus the text after the first
      // double quote of the first SQL entry, when it has one. For user app and entry TYPE "EMP_T"
      // it reads APP.EMP_T.
      StringBuilder sb = new StringBuilder(_user != null ? _user.toUpperCase() : "");
      if ((_sqlList != null) && (_sqlList.size() > 0)) {
          String arr[] = ((String) _sqlList.get(0)).split("\"");
          if (arr.length > 1) {
            sb.append(".");
            sb.append(arr[1]);
          }
      }
      JPubProgressRunnable jpr = new JPubProgressRunnable();
      jpr.runJPub(args, JPubArb.format(JPubArb.JPUB_PROGRESS_BAR_MESSAGE, sb.toString()));
      files = jpr.getFiles();
    }

    LogPage log = LogManager.getLogManager().getMsgPage();
    if(log != null) {
      log.log(JPubArb.getString(JPubArb.JPUB_COMPLETE_MESSAGE));
    }

    // Empty names are skipped and the array is then trimmed. For example {"A.java", "", "B.java"}
    // gives actual = 2 and a two-element result.
    URL[] results = (files.length > 0) ? new URL[files.length] : null;
    if(results != null) {
      int fCount = results.length;
      int actual = 0;
      for(int i = 0; i < fCount; i++) {
        if(ModelUtil.hasLength(files[i])) {
          results[actual++] = URLFactory.newFileURL(files[i]);
        }
      }
      if(actual < fCount) {
        URL[] tmp = results;
        results = new URL[actual];
        System.arraycopy(tmp, 0, results, 0, actual);
      }
      if(_proj != null && addToProject && results != null) {
        _addToProject(results);
      }
    }
    
    return results;
  }
  
  public void setDatabaseConnections(DatabaseConnections conns)
  {
    _conns = conns;
  }

  public DatabaseConnections getDatabaseConnections()
  {
    return _conns;
  }

  /**
   * Holds the flags and the generator's returned file names; doWork runs Doit.main with a
   * MessageHandler that reports its errors.
   */
  private static class JPubProgressRunnable
    extends ProgressRunnable
  {
    String[] m_args;
    String[] m_files;

    protected Object doWork() throws Exception
    {
      m_files = Doit.main(m_args, new MessageHandler());
      return null;
    }

    /**
     * The dialog cannot be cancelled. start is told whether the caller is on the event dispatch
     * thread, and a ProgressException is ignored, leaving m_files unchanged.
     */
    private void runJPub(String[] args, String message)
    {
      m_args = args;
      setCancelable(false);
      setTitle(JPubArb.getString(JPubArb.JPUB_PROGRESS_BAR_TITLE));
      setMessage(message);
      try {
        start(SwingUtilities.isEventDispatchThread());
      }
      catch(ProgressException ex) { }
    }

    private String[] getFiles()
    {
      return m_files;
    }
  }

  /**
   * Runs only while _url is null. The details are read only when the named entry is a
   * DatabaseProvider; otherwise they stay null. A lookup that throws clears all four fields, so
   * the next call tries again.
   */
  private void _initConnection()
  {
    if(_url == null) {
      try {
        Referenceable ref = _conns.getReferenceable(_connName);
        if(ref != null && ref instanceof DatabaseProvider) {
          DatabaseProvider dbPro = (DatabaseProvider)ref;
          _user = dbPro.getProperty("user");
          _pwd = dbPro.getProperty("password");
          _driver = dbPro.getDriverClassName();
          _url = dbPro.getConnectionURL();
        }
      }
      catch(Exception ex) {
        ex.printStackTrace();
        _clearConnection();
      }
    }
  }

  private void _clearConnection()
  {
    _user = null;
    _pwd = null;
    _driver = null;
    _url = null;
  }

  private void _logArgs(String[] args)
  {
    for(int i = 0; i < args.length; i++) {
    }
  }

  /**
   * Only files that exist are added, each to the project's Java content set. A failure on one file
   * shows a dialog and the loop moves on to the rest. One children-added event covers all new
   * nodes. The two runtime libraries are added even when no node was.
   */
  private void _addToProject(URL[] urls)
  {
    ArrayList nodeList = new ArrayList();
    int count = 0;
    for(int i = 0; i < urls.length; i++) {
      if(URLFileSystem.exists(urls[i])) {
        try {
          Node node = NodeFactory.findOrCreate(urls[i]);
          if(node != null) {
            nodeList.add(node);
             _proj.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);
          }
        }
        catch(Exception ex) {
          ExceptionDialog.showExceptionDialog(IdeUtil.getMainWindow(), ex, JPubArb.getString(JPubArb.JPUB_ERROR_TITLE), JPubArb.getString(JPubArb.JPUB_ERROR_ADDNODE));
        }
      }
    }

    if(nodeList.size() > 0) {
      UpdateMessage.fireChildrenAdded(_proj, nodeList);
    }

    JProjectUtil.addLibraries(_proj, new String[]{SQLJ_LIB_NAME, JDBC_LIB_NAME});
  }

  /**
   * The project's JDK comes first; the default JDK is tried only when that gives no compiler.
   */
  private static URL getJavac(Project project)
  {
     JDK jdk = JProjectLibraries.getInstance(project).getJDK();
     URL javac = getJavacFromJDK(jdk);
     if(javac == null) javac = getJavacFromJDK(JLibraryManager.getDefaultJDK());
     return javac;
  }

  /**
   * Builds the compiler name from "javac" plus the suffix of the JDK's java executable, so both
   * carry the same suffix. Returns null when the JDK, its bin directory or its executable is
   * missing, or when that file does not exist.
   */
  private static URL getJavacFromJDK(JDK jdk)
  {
    URL javac = null;
    if (jdk != null) {
      URL bin = jdk.getSDKBinDir();
      if(bin != null) {
        URL exec = jdk.getJavaExecutable();
        if(exec != null) {
          String ext = URLFileSystem.getSuffix(exec);
          javac = URLFactory.newURL(bin, "javac" + ext);
          if(!URLFileSystem.exists(javac)) javac = null;
        }
      }
    }
    return javac;
  }

  /**
   * Joins the SQLJ and JDBC library entries with the platform path separator and removes the
   * trailing separator. Two entries a.jar and b.jar on Unix give "a.jar:b.jar"; when neither
   * library is found, the result is an empty string.
   */
  private static String generateClasspath(Project proj)
  {
    URLPath clsPath = new URLPath();

    JLibrary lib = JLibraryManager.findLibrary(SQLJ_LIB_NAME);
    if (lib != null)
      clsPath.add(lib.getClassPath());

    lib = JLibraryManager.findLibrary(JDBC_LIB_NAME);
    if (lib != null)
      clsPath.add(lib.getClassPath());
    
    FastStringBuffer buffer = new FastStringBuffer();

    URL [] entries = clsPath.getEntries();
    for (int i = 0; i < entries.length; i++)
    {
      buffer.append(URLFileSystem.getPlatformPathName(entries[i]));
      buffer.append(File.pathSeparator);
    }
    if (buffer.length() > 0)
      buffer.setLength(buffer.length () - 1);

    return buffer.toString();
  }
}
