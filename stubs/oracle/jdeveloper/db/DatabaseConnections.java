// A stand-in for the host, not the real thing.
package oracle.jdeveloper.db;

import java.util.Map;
import java.util.TreeMap;

import javax.naming.Referenceable;

import oracle.jdeveloper.db.adapter.DatabaseProvider;

/** A named store of database connections. */
public class DatabaseConnections {
  private final String _storeName;
  private final Map<String, DatabaseProvider> _connections = new TreeMap<>();

  public DatabaseConnections(String storeName) {
    _storeName = storeName;
  }

  public String getStoreName() {
    return _storeName;
  }

  public Referenceable getReferenceable(String connName) {
    return _connections.get(connName);
  }

  public void addConnection(DatabaseProvider connection) {
    _connections.put(connection.getName(), connection);
  }

  public String toString() {
    return String.join(", ", _connections.keySet());
  }
}
