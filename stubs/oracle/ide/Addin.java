// A stand-in for the host, not the real thing.
package oracle.ide;

/** An extension's entry point, created and initialized by the host when it loads the extension. */
public interface Addin {
  void initialize();
}
