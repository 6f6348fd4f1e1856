/*
 * Holds one double, the displacement convergence tolerance, in the object's property store under a
 * single tag. The getter is exposed as a bean property with a lower bound of zero.
 */
package star.partitionedcoupling;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Displacement Convergence Tolerance",
  hint = "Tolerance to stop FSI Coupling within a time step")
public class FsiDisplacementConvergenceTolerance extends ClientServerObject
{
  public FsiDisplacementConvergenceTolerance(ClientServerObjectKey clientKey)
  {
    super(clientKey);
  }

  /**
   * This tag differs from the solver's child key "FsiDisplacementConvergenceTolerance" ("Converge"
   * versus "Convergence"). This one names the stored property, while the solver's key names the
   * object.
   */
  public static final String DISPLACEMENT_CONVERGE_TOL_TAG = "FsiDisplacementConvergeTolerance";

  @StarBeanProperty(display="Convergence Tolerance",
                    hint="Tolerance to stop solid stress solver within a time step")
  @StarBeanBounded(min=0)
  public double getFsiDisplacementConvergeTolerance()
  {
    return getDouble(DISPLACEMENT_CONVERGE_TOL_TAG);
  }

  public void setFsiDisplacementConvergeTolerance(double newValue)
  {
    set(DISPLACEMENT_CONVERGE_TOL_TAG,newValue);
  }

  /**
   * Writes the same tag as the regular setter above.
   */
  public void setFsiDisplacementConvergeToleranceSilently(double val){
    set(DISPLACEMENT_CONVERGE_TOL_TAG,val);
  }
}
