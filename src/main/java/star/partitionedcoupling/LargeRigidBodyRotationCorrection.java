/*
 * Holds a single boolean rotation-correction flag under one property tag and exposes it as a bean
 * property.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Rigid Body Rotation Correction",
  hint = "Correction for large rotation when there is gap between fluid and structure coupling boundaries",
  visualId ="BoundaryConditionNodeIcon")
public class LargeRigidBodyRotationCorrection extends ClientServerObject
{
  public LargeRigidBodyRotationCorrection(ClientServerObjectKey clientKey)
  {
    super(clientKey);
  }

  /**
   * The solver finds this object under the key "LargeRigidBodyRotationCorrection". This tag names
   * only the flag stored inside it.
   */
  public static final String LARGE_ROTATION_CORRECTION_TAG = "LargeRotationCorrection";

  @StarBeanProperty(display="Rotation Correction",
                    hint="Correction for large rotation when there is gap between fluid and structure boundaries")
  public boolean getLargeRotationCorrection()
  {
    // Reads the flag that setLargeRotationCorrection stored under the same tag.
    return getBoolean(LARGE_ROTATION_CORRECTION_TAG);
  }

  public void setLargeRotationCorrection(boolean newValue)
  {
    set(LARGE_ROTATION_CORRECTION_TAG,newValue);
  }

}
