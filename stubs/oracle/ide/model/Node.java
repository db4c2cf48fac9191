// A stand-in for the host, not the real thing.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The element of one URL, with the nodes it holds. */
public class Node implements Element {
  private final URL _url;
  protected final List<Node> _children = new ArrayList<>();

  public Node(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  /** The file name of the URL. */
  public String getShortLabel() {
    String path = _url.getPath();
    return path.substring(path.lastIndexOf('/') + 1);
  }

  public Iterator getChildren() {
    return new ArrayList<>(_children).iterator();
  }
}
