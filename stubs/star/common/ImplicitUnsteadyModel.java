// Stand-in for the host program: the implicit unsteady time model.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display = "Implicit Unsteady", hint = "Implicit unsteady time model")
public class ImplicitUnsteadyModel extends Model {

  public ImplicitUnsteadyModel(ClientServerObjectKey key) {
    super(key);
  }
}
