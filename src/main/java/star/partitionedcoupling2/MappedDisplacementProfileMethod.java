/*
 * Profile method type with no state or behaviour of its own. Its bean description says it maps
 * displacement across the structure-fluid interface.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObjectKey;
import star.common.ProfileMethod;
import star.locale.annotation.StarBean;

@StarBean(display = "Mapped Displacement", hint = "Displacement mapped across structure-fluid interface")
public class MappedDisplacementProfileMethod extends ProfileMethod
{
    public MappedDisplacementProfileMethod(ClientServerObjectKey key)
    {
        super(key);
    }
}
