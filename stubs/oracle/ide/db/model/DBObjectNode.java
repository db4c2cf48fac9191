// A stand-in for the host, not the real thing.
package oracle.ide.db.model;

import oracle.ide.model.Element;
import oracle.javatools.db.DBObject;

/** The navigator node of one database object of a connection. */
public class DBObjectNode implements Element, ConnectionStoreNode {
  private final DBObjectTypeNode _folder;
  private final DBObject _object;

  public DBObjectNode(DBObjectTypeNode folder, DBObject object) {
    _folder = folder;
    _object = object;
  }

  public String getStoreName() {
    return _folder.getStoreName();
  }

  public Object getProviderIdentifier() {
    return _folder.getProviderIdentifier();
  }

  public String getSchemaName() {
    return _folder.getSchemaName();
  }

  public String getObjectType() {
    return _folder.getObjectType();
  }

  public DBObject getDBObject() {
    return _object;
  }

  public String getShortLabel() {
    return _object.getName();
  }
}
