/*
 * Holds one under-relaxation factor for the deformation of the fluid-structure interface. It is
 * stored in the object's property map under URF_TAG and shown as a bounded bean property.
 */
package star.partitionedcoupling2;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Constant Displacement Under-relaxation", hint = "Under-relaxation factor applied to the deformation of the fluid-structure interface")
public class FsiConstantUrf extends ClientServerObject
{
    /**
     * Property key shared by the getter and both setters; FsiStructureToFluidSolver fetches this
     * object with a key of the same string value.
     */
    public static final String URF_TAG = "FsiConstantUrf";
    public FsiConstantUrf(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * The annotation bounds the displayed value to 0..1; the setters themselves do no range check.
     */
    @StarBeanProperty(display = "Under-Relaxation Factor", hint = "Under-relaxation of the coupled deformation: Improves stability of fsi problem")
    @StarBeanBounded(min = 0, max = 1)
    public double getFsiConstantUrf()
    {
        return getDouble(URF_TAG);
    }

    public void setFsiConstantUrf(double newValue)
    {
        set(URF_TAG, newValue);
    }

    /**
     * Makes the same set call as setFsiConstantUrf.
     */
    public void setFsiConstantUrfSilently(double newValue)
    {
        set(URF_TAG, newValue);
    }
}
