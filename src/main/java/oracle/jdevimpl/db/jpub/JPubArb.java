package oracle.jdevimpl.db.jpub;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This class is for the JPub translations.
 * @see oracle.ide.util.ArrayResourceBundle
 */

public final class JPubArb extends ArrayResourceBundle {

  /** The singleton instance */
  private static final ArrayResourceBundle resources
    = (ArrayResourceBundle) BundleLoader.getBundle(
        JPubArb.class.getName(),
        JPubArb.class.getClassLoader());


  /** Get the singleton bundle instance
   * @returns an array bundle
   */
  public static final ArrayResourceBundle getInstance() {
    // Loaded once when the class initializes, through BundleLoader, using this class's name and
    // class loader.
    return resources;
  }


  /**
   * Get the list of contents.
   * @returns the list of contents
   */
  protected Object[] getContents() {
    // Each id is a position in this array: id n reads entry n. There are 32 entries, for ids 0 to
    // 31. Adding, removing or reordering an entry shifts every later id, and the locale classes
    // must keep the same order.
    return contents;
  }


  /** Get a string from the resource bundle using a message identifier.
   * If the string resource has parameters, calling this method will cause
   * the parameters in the string to remain unchanged; for example calling
   * getStringImpl with a string value that looks like "{0}.x.y" will return
   * "{0}.x.y".
   * @param id the message identifier
   * @return the string resource from the resource bundle
   */
  public static String getString(int id) {
    // Returns the stored text unchanged, including the '&' mnemonic marker. For example,
    // JDBC_BROWSER_JPUB gives "&Generate Java...", which is why JPubAddin strips it before use.
    return resources.getStringImpl(id);
  }


  /**  Get a character from the resource bundle using a message identifier.
   * @param id the message identifer
   * @returns the character reource from the resource bundle
   */
  public static char getChar(int id) {
    // Meant only for ids whose entry holds a character. Every entry in contents here is a String.
    return resources.getCharImpl(id);
  }


  /** Get a integer from the resource bundle using a message identifier.
   * @param id the message identifier
   * @returns the integer resource from the resource bundle
   */
  public static Integer getInteger(int id) {
    // Meant only for ids whose entry holds an integer. Every entry in contents here is a String.
    return resources.getIntegerImpl(id);
  }



  /** The set of types used to identify the translatable messages.
   * @see JPubArb
   */
  public static final int
    JDBC_BROWSER_JPUB = 0,

  // general
    JPUB_DIALOG_TITLE = 1,

  // jpub panel
    JPUB_LABEL_CONNECTION_NAME = 2,
    JPUB_LABEL_SOURCE_OBJECT = 3,
    JPUB_LABEL_PROJECT = 4,
    JPUB_LABEL_NEW_PROJECT = 5,
    JPUB_LABEL_PACKAGE = 6,
    JPUB_LABEL_CLASS = 7,
    JPUB_LABEL_USE = 8,
    JPUB_LABEL_PROPERTIES_FILE = 9,
    JPUB_LABEL_BROWSE = 10,
    JPUB_LABEL_MAPPING = 11,
    JPUB_LABEL_MAPPING_OPTIONS = 12,
    JPUB_LABEL_NUMBER_MAPPING = 13,
    JPUB_LABEL_LOB_MAPPING = 14,
    JPUB_LABEL_BUILTIN_MAPPING = 15,
    JPUB_LABEL_USER_MAPPING = 16,
    JPUB_LABEL_TRANSITIVE = 17,
    JPUB_LABEL_INCLUDE_METHODS = 18,
    JPUB_LABEL_OMIT_SCHEMA_NAMES = 19,

	JPUB_ERROR_TITLE = 20,
	JPUB_ERROR_PROPFILE = 21,
	JPUB_ERROR_CONNECTING = 22,
	JPUB_ERROR_PUBLISHING = 23,
	JPUB_ERROR_ADDNODE = 24,
	JPUB_ERROR_BADPACKAGE = 25,
	JPUB_ERROR_NO_PROJECT = 26,
	JPUB_ERROR_BADUSENAME = 27,
	JPUB_ERROR_BADCLASSNAME = 28,

	JPUB_PROGRESS_BAR_TITLE = 29,
	JPUB_PROGRESS_BAR_MESSAGE = 30,
	JPUB_COMPLETE_MESSAGE = 31;



  /** The resources for this bundle.
   */
  private static final Object[] contents = new Object[] {
    /* 0 */ "&Generate Java...",

    /*-General-*/
    /* 1 */ "JPublisher",

    /*-JPubPanel-*/
    /* 2 */ "&Connection Name:",
    /* 3 */ "&Source Object:",
    /* 4 */ "Pr&oject:",
    /* 5 */ "Ne&w...",
    /* 6 */ "&Package:",
    /* 7 */ "&Declaration Name:",
    /* 8 */ "Use N&ame:",
    /* 9 */ "Properties &File:",
    /* 10 */ "&Browse...",
    /* 11 */ "Mapping:",
    /* 12 */ "Mapping Options",
    /* 13 */ "&Number Types:",
    /* 14 */ "&LOB Types:",
    /* 15 */ "B&uilt-In Types:",
    /* 16 */ "User T&ypes:",
    /* 17 */ "&Transitive",
    /* 18 */ "Include &Methods",
    /* 19 */ "Omit Sch&ema Names",

	/* 20 */ "JPublisher Wizard Error",
	/* 21 */ "An error occurred while reading the Properties File:",
	/* 22 */ "An error occurred while connecting to the database:",
	/* 23 */ "An error occurred while publishing:",
	/* 24 */ "An error occured while adding a node:",
	/* 25 */ "The package name entered is not a valid Java package.",
	/* 26 */ "You do not have a Project.  You need at least one Project to use JPublisher.",
	/* 27 */ "The Use Name entered is not a valid Java class name.",
	/* 28 */ "The Declaration Name entered is not a valid Java class name.",

	/* 29 */ "Running JPublisher",
	/* 30 */ "Generating Java for {0}...",
	/* 31 */ "JPublisher finished"
  };



  /** Format a string, inserting message arguments.
   * @param id the string identifier
   * @param args the arguments to insert into the formatted string
   * @return the formatted string
   */
  public static String format(int id, Object[] args) {
    // Fills the numbered placeholders from args in order. For example, JPUB_PROGRESS_BAR_MESSAGE
    // with "EMP" gives "Generating Java for EMP...".
    return resources.formatImpl(id, args);
  }


  /** Format a string, inserting a message argument.
   * @param id the string resource identifier
   * @param arg the argument to insert into the formatted string
   * @return the formatted string
   */
  public static String format(int id, Object arg) {
    // Single-argument form, filling the {0} placeholder. Entry 30 is the only entry here that has
    // one.
    return resources.formatImpl(id, arg);
  }


  /** Format a string, inserting 2 message arguments.
   * @param id the string resource identifier
   * @param arg1 the first argument to insert into the formatted string
   * @param arg2 the second argument to insert into the formatted string
   * @return the formatted string
   */
  public static String format(int id, Object arg1, Object arg2) {
    // Two-argument form, filling {0} and {1}.
    return resources.formatImpl(id, arg1, arg2);
  }


  /** Format a string, inserting 3 message arguments.
   * @param id the string resource identifier
   * @param arg1 the first argument to insert into the formatted string
   * @param arg2 the second argument to insert into the formatted string
   * @param arg3 the third argument to insert into the formatted string
   * @return the formatted string
   */
  public static String format(int id, Object arg1, Object arg2, Object arg3) {
    // Three-argument form, filling {0}, {1} and {2}.
    return resources.formatImpl(id, arg1, arg2, arg3);
  }
}
