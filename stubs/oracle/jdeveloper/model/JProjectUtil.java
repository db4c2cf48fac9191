// A stand-in for the host, not the real thing.
package oracle.jdeveloper.model;

import java.net.URL;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

/** Project helpers. */
public class JProjectUtil {
  public static void addLibraries(Project project, String[] names) {
    List<String> libraries = JProjectLibraries.getInstance(project).getLibraries();
    for (String name : names) {
      if (!libraries.contains(name)) {
        libraries.add(name);
      }
    }
  }

  /** The folder of the project file. */
  public static URL getProjectBasePath(Project project) {
    return URLFileSystem.getParent(project.getURL());
  }
}
