/*
 * Holds the English strings of the JPub resource bundle, such as menu labels, panel labels, error
 * messages and progress text. Each int constant is the index of its string in contents, so a
 * caller's id selects a string by position. The ids and strings match JPubArb's, 0 to 31. Only
 * getContents is overridden, so every lookup and format goes through the ArrayResourceBundle base
 * class.
 */
package oracle.jdevimpl.db.jpub;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The constants below duplicate those in JPubArb, and each must keep its number so the same id
 * finds the same message in every language variant.
 */
public final class JPubArb_en extends ArrayResourceBundle {

  /**
   * Get the set of contents.
   *
   * @return the set of contents.
   */
  protected Object[] getContents() {
    // Returns the static array itself, so id 30, for example, reads entry 30, "Generating Java for
    // {0}...", whose placeholder is filled by JPubArb.format. To add a message, give it the next
    // free constant, here 32, and append its string at index 32 in this file, JPubArb and the ja
    // variant. Inserting a string in the middle would shift every later entry away from its id.
    return contents;
  }

///////////////////////////////// DO NOT MODIFY ANY VALUES /////////////////////////////////
  public final static int JDBC_BROWSER_JPUB = 0,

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
///////////////////////////////// DO NOT MODIFY ANY VALUES /////////////////////////////////

  /**
   * <p>
   * Contents
   * </p>
   */
  private static final Object[] contents = new Object[]
  {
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

} // End of JPubArb_en
