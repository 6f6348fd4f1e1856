/*
 * Profile method type with no state or behaviour of its own. Its bean description says traction is
 * mapped across the interface on the first iteration only, with the structure assumed linear.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObjectKey;
import star.common.ProfileMethod;
import star.locale.annotation.StarBean;

@StarBean(display = "Linear Mapped Traction", hint = "Traction mapped across fluid structure interface only on first iteration, structural problem is assumed to be linear.")
public class LinearMappedTractionProfileMethod extends ProfileMethod
{
    public LinearMappedTractionProfileMethod(ClientServerObjectKey key)
    {
        super(key);
    }
}
