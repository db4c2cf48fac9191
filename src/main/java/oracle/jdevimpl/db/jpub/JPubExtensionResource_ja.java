package oracle.jdevimpl.db.jpub;

import java.util.ListResourceBundle;

/***
 * Extension attributes for the JPub add-in.
 */
public class JPubExtensionResource_ja extends ListResourceBundle {
    /**
     * Key and value pairs for a ListResourceBundle. Each key equals its constant's own name, for
     * example "EXTENSION_NAME", so lookups use those plain strings.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared contents array. There are three entries: name, description and owner.
        return contents;
    } // End of getContents


    //////////////////////////// DO NOT MODIFY ANY VALUES ////////////////////////////
    public static final String EXTENSION_NAME = "EXTENSION_NAME", EXTENSION_DESCRIPTION =
        "EXTENSION_DESCRIPTION", EXTENSION_OWNER = "EXTENSION_OWNER";
    //////////////////////////// DO NOT MODIFY ANY VALUES ////////////////////////////
    /**
     * <p>
     * Contents
     * </p>
     */
    static final Object[][] contents = new Object[][] { { EXTENSION_NAME, "JPublisher" },
                                                        { EXTENSION_DESCRIPTION,
                                                          "Oracle JPublisher\u306b\u5bfe\u3059\u308b\u30b5\u30dd\u30fc\u30c8" },
                                                        { EXTENSION_OWNER, "Example Vendor Inc." } };
} // End of JPubExtensionResource_ja
