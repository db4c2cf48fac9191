package oracle.jdevimpl.db.jpub;

import java.util.ListResourceBundle;

/***
 * Extension attributes for the JPub add-in, in English: the bundle the extension's manifest names.
 */
public class JPubExtensionResource extends ListResourceBundle {
    /**
     * Key and value pairs for a ListResourceBundle. Each key equals its constant's own name.
     */
    @Override
    public Object[][] getContents() {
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
                                                        { EXTENSION_DESCRIPTION, "Support for Oracle JPublisher" },
                                                        { EXTENSION_OWNER, "Example Vendor Inc." } };
} // End of JPubExtensionResource
