// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** Tells the host's listeners of changes to its model. */
public class UpdateMessage {
  private static final List<BiConsumer<Object, List>> _listeners = new CopyOnWriteArrayList<>();

  public static void addListener(BiConsumer<Object, List> listener) {
    _listeners.add(listener);
  }

  public static void fireChildrenAdded(Object parent, List children) {
    for (BiConsumer<Object, List> l : _listeners) {
      l.accept(parent, children);
    }
  }
}
