/*
 * Two-value choice of how the FSI solver treats model compatibility. Each constant carries a fixed
 * integer code and a localized display name, as Localizable and SerializableEnum require.
 */
package star.partitionedcoupling2;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarField;

/**
 * How the FSI solver handles model compatibility
 */
public enum FsiStructureToFluidSolverModelCompatibility implements Localizable, SerializableEnum
{
    @StarField("Enforce")
    ENFORCE(0),

    @StarField("Ignore")
    IGNORE(1)
    ;

    /**
     * Fixed codes 0 and 1, returned by getValue.
     */
    private final int value;
    private final String presentationName;

    FsiStructureToFluidSolverModelCompatibility(int value)
    {
        this.value = value;
        // The display name is looked up once per constant, while the enum initializes, keyed by
        // its name, e.g. "ENFORCE".
        this.presentationName = Localizer.getField(name());
    }

    @Override
    public int getValue()
    {
        return value;
    }

    @Override
    public String getPresentationName()
    {
        return presentationName;
    }

}
