// A stand-in for the host, not the real thing.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An ordered list of URLs, such as a class path. */
public class URLPath {
  private final List<URL> _entries = new ArrayList<>();

  public URLPath(URL... entries) {
    _entries.addAll(Arrays.asList(entries));
  }

  public void add(URLPath path) {
    _entries.addAll(path._entries);
  }

  public URL[] getEntries() {
    return _entries.toArray(new URL[0]);
  }

  public URL getFirstEntry() {
    return _entries.isEmpty() ? null : _entries.get(0);
  }
}
