// A stand-in for the host, not the real thing.
package oracle.javatools.db.ora;

import oracle.javatools.db.Database;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

/** The database of a connection to an XE database. */
public class OracleDatabaseXE extends Database {
  public OracleDatabaseXE(DatabaseProvider provider) {
    super(provider);
  }
}
