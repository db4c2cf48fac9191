// A stand-in for the host, not the real thing.
package oracle.jdeveloper.db;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.db.model.DBObjectNode;
import oracle.ide.db.model.DBObjectTypeNode;
import oracle.ide.model.Element;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;

/** The host's connection stores, by name; a store is made when first asked for. */
public class DatabaseConnectionStores {
  /** The name of the host's own store, which no workspace owns. */
  public static final String IDE_STORE = "IDE Connections";
  private static final DatabaseConnectionStores _instance = new DatabaseConnectionStores();
  private final Map<String, DatabaseConnections> _stores = new LinkedHashMap<>();

  public static DatabaseConnectionStores getInstance() {
    return _instance;
  }

  public synchronized DatabaseConnections getStore(String storeName) {
    return _stores.computeIfAbsent(storeName, DatabaseConnections::new);
  }

  public synchronized Collection<DatabaseConnections> getStores() {
    return _stores.values();
  }

  /** The database of the connection of the selected navigator node, or null. */
  public Database getCurrentDatabase(Context context) {
    Element e = context.getElement();
    Object connName = e instanceof DBObjectNode ? ((DBObjectNode)e).getProviderIdentifier()
                      : e instanceof DBObjectTypeNode ? ((DBObjectTypeNode)e).getProviderIdentifier() : null;
    return connName == null ? null : (Database)DBObjectProviderFactory.findProvider((String)connName);
  }
}
