/*
 * A Model subclass that adds no state or behaviour of its own; it only passes its client-server
 * key to the base constructor.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(display = "Fixed-Point Iteration", hint = "Fixed-Point method with convergence acceleration")
public class FixedPointIterativeModel extends Model {

  public FixedPointIterativeModel(ClientServerObjectKey key) {
    super(key);
  }

}
