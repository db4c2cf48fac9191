// A stand-in for the host, not the real thing.
package oracle.ide.util;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/** A resource bundle whose keys are the positions of its contents. */
public abstract class ArrayResourceBundle extends ResourceBundle {
  protected abstract Object[] getContents();

  protected Object handleGetObject(String key) {
    Object[] contents = getContents();
    int i = Integer.parseInt(key);
    return i >= 0 && i < contents.length ? contents[i] : null;
  }

  public Enumeration<String> getKeys() {
    Vector<String> keys = new Vector<>();
    for (int i = 0; i < getContents().length; i++) {
      keys.add(String.valueOf(i));
    }
    return keys.elements();
  }

  public String getStringImpl(int id) {
    return getString(String.valueOf(id));
  }

  public char getCharImpl(int id) {
    return (Character)getObject(String.valueOf(id));
  }

  public Integer getIntegerImpl(int id) {
    return (Integer)getObject(String.valueOf(id));
  }

  public String formatImpl(int id, Object[] args) {
    return MessageFormat.format(getStringImpl(id), args);
  }

  public String formatImpl(int id, Object arg) {
    return formatImpl(id, new Object[] { arg });
  }

  public String formatImpl(int id, Object arg1, Object arg2) {
    return formatImpl(id, new Object[] { arg1, arg2 });
  }

  public String formatImpl(int id, Object arg1, Object arg2, Object arg3) {
    return formatImpl(id, new Object[] { arg1, arg2, arg3 });
  }
}
