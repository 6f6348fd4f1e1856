/*
 * Stores a single structure-displacement under-relaxation factor under one property tag. The value
 * is exposed through a getter whose annotation bounds it to 0 to 1.
 */
package star.partitionedcoupling;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FSI Displacement Under-Relaxation",
hint = "Under-relax structure displacement. For case of implicit coupling, this value is applied at 2nd iteration.",
visualId="BoundaryConditionNodeIcon")
public class FsiDisplacementUnderRelaxationFactor extends ClientServerObject 
{
  
  public FsiDisplacementUnderRelaxationFactor(ClientServerObjectKey clientKey) 
  {
    super(clientKey);
  }

 /**
  * Both the setter and the getter use this tag, so renaming it changes where the value is stored.
  */
 public static final String PROP_FSI_DISPLACEMENT_URF = "FsiDisplacementUrf";
 
  public void setFsiDisplacementUrf(double newValue){
    set(PROP_FSI_DISPLACEMENT_URF,newValue);
  }  

  @StarBeanProperty(display="Under-Relaxation Factor",
      hint="Explicit under-relaxation: Proportion of new solid displacement to use.")
  @StarBeanBounded(min=0, max=1)
  public double getFsiDisplacementUrf() {
    // The 0–1 range is declared only as an annotation on this getter; the setter above has no
    // check of its own.
    return getDouble(PROP_FSI_DISPLACEMENT_URF);
  }

  /**
   * Returns a constant true, whatever the object's state.
   */
  public boolean hasAmbiguousClassName()
  {
    return true; 
  }
}
