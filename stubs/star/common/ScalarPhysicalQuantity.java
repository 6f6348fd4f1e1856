// Stand-in for the host program: a quantity of one value.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantity extends ClientServerObject {

  private ScalarPhysicalQuantityInput input = new ScalarPhysicalQuantityInput(0.);

  public ScalarPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public ScalarPhysicalQuantityInput getInput() {
    return input;
  }

  public void setInput(ScalarPhysicalQuantityInput input) {
    this.input = input;
  }
}
