// A stand-in for the host, not the real thing.
package oracle.ide.controls;

import javax.swing.DefaultComboBoxModel;

/** A combo box model that keeps its selection when asked to select nothing. */
public class NonNullableComboBoxModel extends DefaultComboBoxModel {
  public void setSelectedItem(Object item) {
    if (item != null) {
      super.setSelectedItem(item);
    }
  }
}
