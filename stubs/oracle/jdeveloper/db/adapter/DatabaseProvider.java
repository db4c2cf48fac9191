// A stand-in for the host, not the real thing.
package oracle.jdeveloper.db.adapter;

import java.util.Properties;

import javax.naming.Reference;
import javax.naming.Referenceable;

/** One named database connection. */
public class DatabaseProvider implements Referenceable {
  private final String _name;
  private final String _driver;
  private final String _url;
  private final Properties _props = new Properties();

  public DatabaseProvider(String name, String driver, String url, String user, String password) {
    _name = name;
    _driver = driver;
    _url = url;
    _props.setProperty("user", user);
    _props.setProperty("password", password);
  }

  public String getName() {
    return _name;
  }

  public String getProperty(String key) {
    return _props.getProperty(key);
  }

  public String getDriverClassName() {
    return _driver;
  }

  public String getConnectionURL() {
    return _url;
  }

  public Reference getReference() {
    return new Reference(DatabaseProvider.class.getName());
  }
}
