// Stand-in for the host program: the property-sheet value of an enumerated option; prints its selection.
package star.common;

import star.base.neo.Localizable;

public class EnumeratedOptionInput<T> {

  private final T selected;

  public EnumeratedOptionInput(T selected) {
    this.selected = selected;
  }

  public T getSelected() {
    return selected;
  }

  @Override
  public String toString() {
    return selected instanceof Localizable ? ((Localizable) selected).getPresentationName() : String.valueOf(selected);
  }
}
