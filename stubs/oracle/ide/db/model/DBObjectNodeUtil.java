// A stand-in for the host, not the real thing.
package oracle.ide.db.model;

import oracle.ide.model.Element;

/** Tells the kinds of navigator nodes apart. */
public class DBObjectNodeUtil {
  /** True for the node of a database object. */
  public static boolean isOnlineNode(Element element) {
    return element instanceof DBObjectNode;
  }
}
