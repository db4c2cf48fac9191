// A stand-in for the host, not the real thing.
package oracle.jdevimpl.db;

import oracle.ide.Context;

/** Helpers for the actions of the database navigator. */
public class AppDatabaseActions {
  /** The context's workspace without the navigator's selection. */
  public static Context cleanDatabaseNavigatorContext(Context context) {
    Context clean = new Context();
    clean.setWorkspace(context.getWorkspace());
    return clean;
  }
}
