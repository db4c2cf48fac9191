// A stand-in for the host, not the real thing.
package oracle.javatools.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.db.adapter.DatabaseProvider;

/** The database of one connection, read over JDBC. */
public class Database {
  private final DatabaseProvider _provider;

  public Database(DatabaseProvider provider) {
    _provider = provider;
  }

  /** The database name of a connection URL: what follows its last '/' or ':', before any '?'. */
  public static String getDatabaseName(String url) {
    String u = url.replaceFirst("\\?.*", "");
    return u.substring(Math.max(u.lastIndexOf('/'), u.lastIndexOf(':')) + 1);
  }

  public Schema getSchema(String name) {
    return new Schema(name);
  }

  /** The names of the schema's objects of the type, as the server lists its routines. */
  public String[] listObjects(String type, Schema schema) throws DBException {
    List<String> names = new ArrayList<>();
    try {
      Class.forName(_provider.getDriverClassName());
      try (Connection c = DriverManager.getConnection(_provider.getConnectionURL(),
                                                      _provider.getProperty("user"),
                                                      _provider.getProperty("password"));
           PreparedStatement ps = c.prepareStatement(
             "SELECT ROUTINE_NAME FROM information_schema.ROUTINES"
             + " WHERE ROUTINE_SCHEMA = ? AND ROUTINE_TYPE = ? ORDER BY ROUTINE_NAME")) {
        ps.setString(1, schema.getName());
        ps.setString(2, type);
        try (ResultSet rs = ps.executeQuery()) {
          while (rs.next()) {
            names.add(rs.getString(1));
          }
        }
      }
    }
    catch (SQLException | ClassNotFoundException ex) {
      throw new DBException(ex);
    }
    return names.toArray(new String[0]);
  }
}
