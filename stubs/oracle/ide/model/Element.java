// A stand-in for the host, not the real thing.
package oracle.ide.model;

/** Anything the host shows and selects. */
public interface Element {
  String getShortLabel();
}
