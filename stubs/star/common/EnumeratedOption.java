// Stand-in for the host program: an option with one selected choice of an enum.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class EnumeratedOption<T> extends ClientServerObject {

  private static final String SELECTED_TAG = "Selected";

  public EnumeratedOption(ClientServerObjectKey key) {
    super(key);
  }

  @SuppressWarnings("unchecked")
  public T getSelected() {
    return (T) getEnum(SELECTED_TAG, Object.class);
  }

  public void setSelected(T selected) {
    set(SELECTED_TAG, selected);
  }

  public EnumeratedOptionInput<T> getSelectedInput() {
    return new EnumeratedOptionInput<>(getSelected());
  }

  public void setSelectedInput(EnumeratedOptionInput<T> input) {
    setSelected(input.getSelected());
  }
}
