// A stand-in for the host, not the real thing.
package oracle.ide.controller;

import oracle.ide.Context;

/** Updates and carries out the actions it controls. */
public interface Controller {
  boolean handleEvent(IdeAction action, Context context);

  boolean update(IdeAction action, Context context);
}
