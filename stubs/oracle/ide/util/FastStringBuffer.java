// A stand-in for the host, not the real thing.
package oracle.ide.util;

/** A string builder. */
public class FastStringBuffer {
  private final StringBuilder _text = new StringBuilder();

  public FastStringBuffer append(String s) {
    _text.append(s);
    return this;
  }

  public int length() {
    return _text.length();
  }

  public void setLength(int length) {
    _text.setLength(length);
  }

  public String toString() {
    return _text.toString();
  }
}
