/*
 * Exposes a read-only text telling whether fluid-structure coupling is active, read from the
 * CouplingState property. This class offers no setter for it.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "FSI Coupling Specification",
          hint = "Read-only property that depends on the motion of the coupled solid region",
          visualId = "BoundaryConditionNodeIcon")
public class FsiDeformationCouplingOption extends ClientServerObject
{
    public FsiDeformationCouplingOption(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display = "FSI Coupling Specification", hint = "Coupling enabled when 'Solid Displacement' motion is applied to the solid region", readOnly = true)
    public String getCouplingState()
    {
        // The key is a literal here, not a named constant, so it must match wherever the property
        // is written.
        return getString("CouplingState");
    }
}
