/*
 * Client-side solver object for fluid-structure coupling that groups its settings as child objects
 * fetched by string key: a convergence tolerance, a constant under-relaxation factor, a
 * stabilization option and a shell coupling switch. getChildren decides which of these appear in
 * the tree, and journalChild turns each one back into an accessor call for the journal. Every
 * property change also notifies the changed observable, so listeners see edits to any setting.
 */
package star.partitionedcoupling2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitUnsteadyModel;
import star.common.PhysicsContinuum;
import star.common.Solver;
import star.common.Verbosity;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.partitionedcoupling.FsiDisplacementConvergenceTolerance;
import star.solidstress.FsiStabilizationOption;

@StarBean(display = "Fluid Structure Coupling",
          hint = "Fluid structure coupling iterative solver")
public class FsiStructureToFluidSolver extends Solver
{
    /**
     * Keys for child objects and properties held by the underlying client-server object;
     * FSI_URF_TAG has the same value as FsiConstantUrf.URF_TAG.
     */
    private static final String FSI_CONVERGENCE_TOLERANCE = "FsiConvergenceToleranceTag";
    private static final String FSI_URF_TAG = "FsiConstantUrf";
    private static final String FSI_SHELL_TAG = "ShellLinearFluidCoupling";
    private static final String VERBOSITY_TAG  = "Verbosity";

    public static final String PROP_LEAVE_TEMPORARY_STORAGE = "LeaveTemporaryStorage";

    private static final String PROP_MODEL_COMPATIBILITY_HANDLING_TAG = "ModelCompatibilityHandling";

    public FsiStructureToFluidSolver(ClientServerObjectKey key)
    {
        super(key);
    }

    public FsiDisplacementConvergenceTolerance getFsiDisplacementConvergenceTolerance()
    {
        return (FsiDisplacementConvergenceTolerance) getClientServerObject(FSI_CONVERGENCE_TOLERANCE);
    }

    public FsiConstantUrf getFsiConstantUrf()
    {
        return (FsiConstantUrf) getClientServerObject(FSI_URF_TAG);
    }

    public ShellLinearFluidCoupling getShellLinearFluidCoupling()
    {
        return (ShellLinearFluidCoupling) getClientServerObject(FSI_SHELL_TAG);
    }

    @StarBeanProperty(display = "Verbosity", hint = "Verbosity Level", link = VERBOSITY_TAG)
    public Verbosity getVerbosityEnum()
    {
        return getEnum(VERBOSITY_TAG, Verbosity.class);
    }

    public void setVerbosity(Verbosity v)
    {
        set(VERBOSITY_TAG, v);
    }

    @StarBeanProperty(display="Model Compatibility", hint="Choose how to handle model compatibility, i.e., boundary conditions, loads, motion, etc",
    link= PROP_MODEL_COMPATIBILITY_HANDLING_TAG)
    public FsiStructureToFluidSolverModelCompatibility getModelCompatibilityHandling()
    {
        return getEnum(PROP_MODEL_COMPATIBILITY_HANDLING_TAG, FsiStructureToFluidSolverModelCompatibility.class);
    }

    public void setModelCompatibilityHandling(FsiStructureToFluidSolverModelCompatibility v)
    {
        set(PROP_MODEL_COMPATIBILITY_HANDLING_TAG, v);
    }


    @StarBeanProperty(expert = true, display = "Temporary Storage Retained", hint = "Temporary storage retained after an iteration")
    public boolean getLeaveTemporaryStorage()
    {
        return getBoolean(PROP_LEAVE_TEMPORARY_STORAGE);
    }

    public void setLeaveTemporaryStorage(boolean newValue)
    {
        set(PROP_LEAVE_TEMPORARY_STORAGE, newValue);
    }
    /**
     * The stabilization getter and setter below dereference this result directly, so both need
     * this child to exist under the literal key.
     */
    public FsiStabilizationOption getSelectedFsiStabilizationOption()
    {
        return (FsiStabilizationOption) getClientServerObject("FsiStabilizationOption");
    }
    @StarBeanProperty(expert = true, display = "Stabilization Method", hint = "Method for stabilization of the FSI problem")
    public EnumeratedOptionInput getFsiStabilizationOption()
    {
        return getSelectedFsiStabilizationOption().getSelectedInput();
    }

    public void setFsiStabilizationOption(EnumeratedOptionInput newValue)
    {
        getSelectedFsiStabilizationOption().setSelectedInput(newValue);
    }

    /**
     * Walks the simulation's continua and returns the first PhysicsContinuum that both has an
     * implicit unsteady model and is in use. It returns null when none qualifies.
     */
    public PhysicsContinuum hasUnsteadyModel()
    {
        Iterator<?> objectIt = getSimulation().getContinuumManager().getObjects().iterator();
        while (objectIt.hasNext())
        {
            // Every manager entry is cast to NamedObject before the type test, so only
            // PhysicsContinuum entries pass on and all others are skipped.
            NamedObject namedObject = (NamedObject) objectIt.next();
            if (!(namedObject instanceof PhysicsContinuum))
            {
                continue;
            }
            PhysicsContinuum continuum = (PhysicsContinuum) namedObject;
            // A non-null hasModel result means the model is present; a continuum that has the
            // model but is not in use is passed over.
            if (continuum.getModelManager().hasModel(ImplicitUnsteadyModel.class) != null && continuum.inUse())
            {
                return continuum;
            }
        }
        return null;
    }

    /**
     * Compares by identity against the CONSTANT_URF type of the currently selected stabilization
     * input; getChildren uses this to decide whether the factor is shown.
     */
    public boolean hasConstantUrfStabilization()
    {
        return getFsiStabilizationOption().getSelected() == FsiStabilizationOption.Type.CONSTANT_URF;
    }

    public boolean hasShellLinearFluidCoupling()
    {
        // Counts the shell coupling as present whenever the key lookup yields an object; its
        // enabled flag is not consulted.
        return (getShellLinearFluidCoupling() != null);
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Children are matched by reference and given their accessor name, e.g. the URF child
        // yields this solver's symbol followed by ".getFsiConstantUrf()". Unmatched children fall
        // back to the superclass result, which replaces this prefix entirely.
        String j = asJournalSymbol() + ".";

        if (child == getFsiDisplacementConvergenceTolerance())
        {
            j += "getFsiDisplacementConvergenceTolerance()";
        }
        else if (child == getFsiConstantUrf())
        {
            j += "getFsiConstantUrf()";
        }
        else if (child == getSelectedFsiStabilizationOption())
        {
            j += "getSelectedFsiStabilizationOption()";
        }
        else if (child == getShellLinearFluidCoupling())
        {
            j += "getShellLinearFluidCoupling()";
        }
        else
            j = super.journalChild(child);

        return j;
    }

    @Override
    protected void firePropertyChange(String property)
    {
        super.firePropertyChange(property);

        // Runs after the base notification, so observers of the changed observable are told of
        // every property change, not only selected ones.
        getChangedObservable().notifyObservers();
    }

    public boolean isEmpty()
    {
        // getChildren always appends the tolerance entry, and Vector.add grows the size even for
        // null, so the size here is at least one and this returns false.
        return getChildren().size() == 0;
    }

    @Override
    public Collection<Object> getChildren()
    {
        // Copies the base children into a new Vector so the additions below leave the superclass
        // collection untouched; the tolerance entry is always appended.
        Vector<Object> children = new Vector<>(super.getChildren());
        children.add(getFsiDisplacementConvergenceTolerance());

        // Example: with CONSTANT_URF selected and a shell coupling child present, the result is
        // the base children, then the tolerance, the URF object and the shell coupling; if either
        // condition fails, only that entry is left out.
        if( hasConstantUrfStabilization() )
        {
            children.add(getFsiConstantUrf());
        }
        if( hasShellLinearFluidCoupling() )
        {
            children.add(getShellLinearFluidCoupling());
        }
        return children;
    }
}
