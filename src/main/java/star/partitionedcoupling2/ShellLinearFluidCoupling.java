/*
 * Holds one boolean switch under ENABLED_TAG that enables linear fluid traction coupling; its
 * description says traction is applied on the first iteration only. FsiStructureToFluidSolver
 * lists this object in its children whenever it exists, whatever the flag.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Linear Fluid Traction Coupling",
          hint = "Fluid traction is only applied on the first iteration")
public class ShellLinearFluidCoupling extends ClientServerObject
{
    public static final String ENABLED_TAG = "EnableShellLinearFluidCoupling";

    public ShellLinearFluidCoupling(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display = "Enable", hint = "Select to enable linear fluid coupling")
    public boolean getEnabled()
    {
        return getBoolean(ENABLED_TAG);
    }

    public void setEnabled(boolean newValue)
    {
        set(ENABLED_TAG, newValue);
    }

    /**
     * Makes the same set call as setEnabled.
     */
    public void setEnabledSilently(boolean newValue)
    {
        set(ENABLED_TAG, newValue);
    }

}
