// A stand-in for the host, not the real thing.
package oracle.ide.controller;

/** Adds its items to a context menu before the menu shows. */
public interface ContextMenuListener {
  void menuWillShow(ContextMenu menu);
}
