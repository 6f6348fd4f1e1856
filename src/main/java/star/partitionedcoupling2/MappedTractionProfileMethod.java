/*
 * Profile method type with no state or behaviour of its own. Its bean description says it maps
 * traction across the fluid-structure interface.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObjectKey;
import star.common.ProfileMethod;
import star.locale.annotation.StarBean;

@StarBean(display = "Mapped Traction", hint = "Traction mapped across fluid structure interface")
public class MappedTractionProfileMethod extends ProfileMethod
{
    public MappedTractionProfileMethod(ClientServerObjectKey key)
    {
        super(key);
    }
}
