// A stand-in for the host, not the real thing.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;

/** A project's paths: its source path is the src folder beside the project file. */
public class PathsConfiguration {
  public static final String JAVA_CONTENT_SET_KEY = "javaContentSet";
  private final Project _project;

  private PathsConfiguration(Project project) {
    _project = project;
  }

  public static PathsConfiguration getInstance(Project project) {
    return new PathsConfiguration(project);
  }

  public URLPath getProjectSourcePath() {
    return new URLPath(URLFactory.newURL(JProjectUtil.getProjectBasePath(_project), "src"));
  }
}
