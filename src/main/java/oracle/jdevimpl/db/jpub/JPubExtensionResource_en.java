package oracle.jdevimpl.db.jpub;

/***
 * Extension attributes for the JPub add-in.
 */
public class JPubExtensionResource_en extends JPubExtensionResource {}
