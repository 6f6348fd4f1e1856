/*
 * Profile method type with no state or behaviour of its own. Its bean description says it maps the
 * added mass coefficient across the fluid-structure interface.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObjectKey;
import star.common.ProfileMethod;
import star.locale.annotation.StarBean;

@StarBean(display = "Mapped Added Mass Coefficient", hint = "Added mass coefficient mapped across fluid structure interface")
public class MappedAddedMassCoefficientProfileMethod extends ProfileMethod
{
    public MappedAddedMassCoefficientProfileMethod(ClientServerObjectKey key)
    {
        super(key);
    }
}
