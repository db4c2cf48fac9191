// A stand-in for the host, not the real thing.
package oracle.ide.db.model;

/** A navigator node that belongs to a connection store. */
public interface ConnectionStoreNode {
  String getStoreName();
}
