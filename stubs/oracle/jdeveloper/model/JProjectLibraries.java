// A stand-in for the host, not the real thing.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JLibraryManager;

/** A project's JDK and library names. */
public class JProjectLibraries {
  private static final Map<Project, JProjectLibraries> _all = new WeakHashMap<>();
  private final List<String> _libraries = new ArrayList<>();

  public static synchronized JProjectLibraries getInstance(Project project) {
    return _all.computeIfAbsent(project, p -> new JProjectLibraries());
  }

  /** Projects use the host's default JDK. */
  public JDK getJDK() {
    return JLibraryManager.getDefaultJDK();
  }

  public List<String> getLibraries() {
    return _libraries;
  }
}
