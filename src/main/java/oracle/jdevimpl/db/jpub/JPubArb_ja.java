package oracle.jdevimpl.db.jpub;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Bound to JPubArb only by sharing the same index layout: nothing checks that this array and the
 * constants stay aligned, so a missing or extra entry makes every later id return the wrong
 * message.
 */
public final class JPubArb_ja extends ArrayResourceBundle
{

    /**
     <p>
     * Get the set of contents.
     * </p>
     *
     * @return the set of contents.
     */
    protected Object[] getContents() {
        // Returns the static array as it is. An id reads the entry at that position, so entry 0
        // here stands where "&Generate Java..." stands in English. Any new message needs an entry
        // at the same index as in JPubArb and JPubArb_en. A translation that drops the {0} in
        // entry 30 would show progress text without the object name.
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
    private static final Object[] contents =
        new Object[] { /* 0 */
                       "Java\u306e\u751f\u6210(&G)...",

                       /*-General-*/
                       /* 1 */
                       "JPublisher",

                       /*-JPubPanel-*/
                       /* 2 */
                       "\u63a5\u7d9a\u540d(&C):",
                       /* 3 */
                       "\u30bd\u30fc\u30b9\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8(&S):",
                       /* 4 */
                       "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8(&O):",
                       /* 5 */
                       "\u65b0\u898f(&W)...",
                       /* 6 */
                       "\u30d1\u30c3\u30b1\u30fc\u30b8(&P):",
                       /* 7 */
                       "\u5ba3\u8a00\u540d(&D):",
                       /* 8 */
                       "\u4f7f\u7528\u540d(&A):",
                       /* 9 */
                       "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb(&F):",
                       /* 10 */
                       "\u53c2\u7167(&B)...",
                       /* 11 */
                       "\u30de\u30c3\u30d4\u30f3\u30b0:",
                       /* 12 */
                       "\u30de\u30c3\u30d4\u30f3\u30b0\u30fb\u30aa\u30d7\u30b7\u30e7\u30f3",
                       /* 13 */
                       "\u6570\u5024\u30bf\u30a4\u30d7(&N):",
                       /* 14 */
                       "LOB\u30bf\u30a4\u30d7(&L):",
                       /* 15 */
                       "\u30d3\u30eb\u30c8\u30a4\u30f3\u30fb\u30bf\u30a4\u30d7(&U):",
                       /* 16 */
                       "\u30e6\u30fc\u30b6\u30fc\u5b9a\u7fa9\u30bf\u30a4\u30d7(&Y):",
                       /* 17 */
                       "\u4f9d\u5b58\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u306e\u751f\u6210(&T)",
                       /* 18 */
                       "\u30e1\u30bd\u30c3\u30c9\u306e\u7d44\u8fbc\u307f(&M)",
                       /* 19 */
                       "\u30b9\u30ad\u30fc\u30de\u540d\u306e\u7701\u7565(&E)",

                       /* 20 */
                       "JPublisher\u30a6\u30a3\u30b6\u30fc\u30c9\u30fb\u30a8\u30e9\u30fc",
                       /* 21 */
                       "\u30d7\u30ed\u30d1\u30c6\u30a3\u30fb\u30d5\u30a1\u30a4\u30eb\u306e\u8aad\u8fbc\u307f\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:",
                       /* 22 */
                       "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u63a5\u7d9a\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:",
                       /* 23 */
                       "\u516c\u958b\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:",
                       /* 24 */
                       "\u30ce\u30fc\u30c9\u306e\u8ffd\u52a0\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f:",
                       /* 25 */
                       "\u5165\u529b\u3057\u305f\u30d1\u30c3\u30b1\u30fc\u30b8\u540d\u306f\u3001\u6709\u52b9\u306aJava\u30d1\u30c3\u30b1\u30fc\u30b8\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
                       /* 26 */
                       "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304c\u3042\u308a\u307e\u305b\u3093\u3002JPublisher\u3092\u4f7f\u7528\u3059\u308b\u306b\u306f\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304c\u5fc5\u8981\u3067\u3059\u3002",
                       /* 27 */
                       "\u5165\u529b\u3055\u308c\u305f\u4f7f\u7528\u540d\u306f\u6709\u52b9\u306aJava\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",
                       /* 28 */
                       "\u5165\u529b\u3055\u308c\u305f\u5ba3\u8a00\u540d\u306f\u6709\u52b9\u306aJava\u30af\u30e9\u30b9\u540d\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002",

                       /* 29 */
                       "JPublisher\u306e\u5b9f\u884c\u4e2d",
                       /* 30 */
                       "{0}\u7528\u306eJava\u3092\u751f\u6210\u4e2d...",
                       /* 31 */
                       "JPublisher\u304c\u7d42\u4e86\u3057\u307e\u3057\u305f" };

} // End of JPubArb_ja
