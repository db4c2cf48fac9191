// A stand-in for the host, not the real thing.
package oracle.ide.db.model;

import oracle.ide.model.Element;

/** The navigator folder of one object type of a schema. */
public class DBObjectTypeNode implements Element, ConnectionStoreNode {
  private final String _storeName;
  private final String _connName;
  private final String _schema;
  private final String _type;

  public DBObjectTypeNode(String storeName, String connName, String schema, String type) {
    _storeName = storeName;
    _connName = connName;
    _schema = schema;
    _type = type;
  }

  public String getStoreName() {
    return _storeName;
  }

  public Object getProviderIdentifier() {
    return _connName;
  }

  public String getSchemaName() {
    return _schema;
  }

  public String getObjectType() {
    return _type;
  }

  public String getShortLabel() {
    return _type;
  }
}
