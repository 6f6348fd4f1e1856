/*
 * Declares the partitioned coupling model type with its display name and hint. It adds nothing to
 * Model beyond the constructor.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

/**
 * Partitioned Coupling Model
 */
@StarBean(
    display="Partitioned Coupling",
    hint="Partitioned Coupling Between Simulations"
)
public class PartitionedCouplingModel extends Model
{
 
  /**
   * Constructor
   */
  public PartitionedCouplingModel(ClientServerObjectKey clientKey){
    super(clientKey);
  }

}
