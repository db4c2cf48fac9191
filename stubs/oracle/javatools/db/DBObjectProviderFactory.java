// A stand-in for the host, not the real thing.
package oracle.javatools.db;

import oracle.javatools.db.ora.OracleDatabaseXE;
import oracle.jdeveloper.db.DatabaseConnectionStores;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

/** Finds the database of a connection. */
public class DBObjectProviderFactory {
  /** The database of the named connection of any store, or null. */
  public static Object findProvider(String connName) {
    for (DatabaseConnections store : DatabaseConnectionStores.getInstance().getStores()) {
      DatabaseProvider p = (DatabaseProvider)store.getReferenceable(connName);
      if (p != null) {
        return "XE".equalsIgnoreCase(Database.getDatabaseName(p.getConnectionURL()))
               ? new OracleDatabaseXE(p) : new Database(p);
      }
    }
    return null;
  }
}
