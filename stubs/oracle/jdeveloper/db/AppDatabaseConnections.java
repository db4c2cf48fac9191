// A stand-in for the host, not the real thing.
package oracle.jdeveloper.db;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

/** The connection stores of workspaces: a workspace's store is named by its URL. */
public class AppDatabaseConnections {
  /** The open workspace that owns the store, or null, as for the host's own store. */
  public static Workspace getWorkspace(String storeName) {
    for (Workspace w : Ide.getWorkspaces()) {
      if (w.getURL().toString().equals(storeName)) {
        return w;
      }
    }
    return null;
  }

  /** Copies the host's connection into the store of the context's workspace. */
  public static void copyToApplicationResources(String connName, Context context) throws ConnectionException {
    DatabaseConnectionStores stores = DatabaseConnectionStores.getInstance();
    DatabaseProvider conn =
      (DatabaseProvider)stores.getStore(DatabaseConnectionStores.IDE_STORE).getReferenceable(connName);
    if (conn == null || context.getWorkspace() == null) {
      throw new ConnectionException("No connection " + connName + " to copy into a workspace");
    }
    stores.getStore(context.getWorkspace().getURL().toString()).addConnection(conn);
  }
}
