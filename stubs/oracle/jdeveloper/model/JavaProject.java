// A stand-in for the host, not the real thing.
package oracle.jdeveloper.model;

import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;

/** A project's Java settings. */
public class JavaProject {
  private static final Map<Project, JavaProject> _all = new WeakHashMap<>();
  private String _defaultPackage;

  public static synchronized JavaProject getInstance(Project project) {
    return _all.computeIfAbsent(project, p -> new JavaProject());
  }

  public String getDefaultPackage() {
    return _defaultPackage;
  }

  public void setDefaultPackage(String name) {
    _defaultPackage = name;
  }
}
