// Stand-in for the host program: a quantity of several components.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.StringVector;

public class ArrayPhysicalQuantity extends ClientServerObject {

  private ArrayPhysicalQuantityInput input = new ArrayPhysicalQuantityInput();

  public ArrayPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public ArrayPhysicalQuantityInput getInput(StringVector labels) {
    ArrayPhysicalQuantityInput labelled = new ArrayPhysicalQuantityInput(input.components);
    labelled.labels = labels;
    return labelled;
  }

  public void setInput(ArrayPhysicalQuantityInput input) {
    this.input = input;
  }
}
