/*
 * Scalar profile for an added mass coefficient that owns a child physical quantity, stored under
 * the SCALE key and used as a scaling factor. The bean property exposes that quantity's input.
 * Setting it writes the input into the child and then fires a change for SCALE, and journalChild
 * names the child by its accessor.
 */
package star.partitionedcoupling2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.ScalarProfile;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Added Mass", hint = "Added mass coefficient profile")
public class MappedAddedMassCoefficientProfile extends ScalarProfile
{
    public static final String SCALE = "AddedMassScale";

    public MappedAddedMassCoefficientProfile(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Returns the child by key with no null check; the input getter and setter dereference it
     * directly.
     */
    public ScalarPhysicalQuantity getAddedMassScale()
    {
        return (ScalarPhysicalQuantity) getClientServerObject(SCALE);
    }

    @StarBeanProperty(display = "Added Mass Scaling Factor", hint = "Scaling parameter for added mass")
    public ScalarPhysicalQuantityInput getAddedMassScaleInput()
    {
        return getAddedMassScale().getInput();
    }

    public void setAddedMassScaleInput(ScalarPhysicalQuantityInput v)
    {
        getAddedMassScale().setInput(v);
        // Fires on this profile after the child's input is replaced, so the profile's own
        // listeners learn of the change.
        firePropertyChange(SCALE);
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Matched by reference; any other child is journaled by the superclass, which replaces the
        // prefix built above.
        if (child == getAddedMassScale())
        {
            j += "getAddedMassScale()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }
}
