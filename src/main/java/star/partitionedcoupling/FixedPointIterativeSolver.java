/*
 * Solver object for fluid/structure coupling that fetches its settings objects, a displacement
 * convergence tolerance, a large rigid body rotation correction and a coupling option, as named
 * children. The coupling option's selected input is exposed on the solver itself, so editing it
 * here edits the option object. getChildren lists the tolerance and rotation-correction children
 * only when some in-use continuum has an implicit unsteady model, found by scanning the continuum
 * manager. journalChild turns each of the three children into an accessor call on this solver's
 * journal symbol. The deprecated setCouplingMethod maps an old two-value enum onto
 * FsiCouplingOption.Type.
 */
package star.partitionedcoupling;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitUnsteadyModel;
import star.common.PhysicsContinuum;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Fluid Structure Coupling", hint = "Fluid structure coupling iterative solver")
public class FixedPointIterativeSolver extends PartitionedCouplingSolver {
  
  /**
   * Keys of the child objects fetched with getClientServerObject; each accessor below casts the
   * result to its own type.
   */
  private static final String FSI_DISPLACEMENT_CONVERGENCE_TOLERANCE = "FsiDisplacementConvergenceTolerance";

  private static final String FSI_COUPLING_OPTION = "FsiCouplingOption";
  
  private static final String LARGE_RIGID_BODY_ROTATION_CORRECTION = "LargeRigidBodyRotationCorrection";

  public FixedPointIterativeSolver(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * 
   * @return the object specifying the fsi-displacement convergence tolerance
   */

  public FsiDisplacementConvergenceTolerance getFsiDisplacementConvergenceTolerance() {
    return (FsiDisplacementConvergenceTolerance) getClientServerObject(FSI_DISPLACEMENT_CONVERGENCE_TOLERANCE);
  }

  /**
   * 
   * @return the object specifying the large rigid body rotation correction
   */

  public LargeRigidBodyRotationCorrection getLargeRigidBodyRotationCorrection() {
    return (LargeRigidBodyRotationCorrection) getClientServerObject(LARGE_RIGID_BODY_ROTATION_CORRECTION);
  }
  
  public FsiCouplingOption getFsiCouplingOption() {
    return (FsiCouplingOption) getClientServerObject(FSI_COUPLING_OPTION);
  }
  
  @StarBeanProperty(display = "FSI Coupling Method", hint = "Method to couple fluid/structure")
  public EnumeratedOptionInput getFsiCouplingOptionInput() {
    // Getter and setter both go through getFsiCouplingOption, so this property reads and writes
    // the option child's selected input.
    return getFsiCouplingOption().getSelectedInput();
  }

  public void setFsiCouplingOptionInput(EnumeratedOptionInput newValue) {
    getFsiCouplingOption().setSelectedInput(newValue);
  }
  
  /**
   * Reports non-empty unconditionally, whatever children are present.
   */
  public boolean isEmpty() {
    return false;
  }

  /**
   * Returns the first in-use physics continuum that has an implicit unsteady model, or null if there is none.
   */
  public PhysicsContinuum hasUnsteadyModel() {
    // Continua are visited in manager order and non-physics entries are skipped; the first one
    // that both has the implicit unsteady model and is in use is returned. A continuum that is not
    // in use is passed over even when it has the model.
    for (Object object : getSimulation().getContinuumManager().getObjects()) {
      if (!(object instanceof PhysicsContinuum)) {
        continue;
      }
      PhysicsContinuum continuum = (PhysicsContinuum) object;
      if (continuum.getModelManager().hasModel(ImplicitUnsteadyModel.class) != null && continuum.inUse()) {
        return continuum;
      }
    }
    return null;
  }

  @Override
  public Collection<Object> getChildren() {
    // The inherited children are copied into a new Vector before anything is appended. The
    // tolerance and rotation-correction objects are added only in the unsteady case, so in a
    // purely steady setup they stay out of the list.
    Vector<Object> children = new Vector<Object>(super.getChildren());
    if (hasUnsteadyModel() != null) {
      children.add(getFsiDisplacementConvergenceTolerance());
      children.add(getLargeRigidBodyRotationCorrection());
    }
    return children;
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // Children are matched by identity. For the tolerance the result is the journal symbol
    // followed by ".getFsiDisplacementConvergenceTolerance()". Any other child falls to the
    // superclass, whose string replaces the prefix built here.
    String j = asJournalSymbol() + ".";
    if (child == getFsiDisplacementConvergenceTolerance()) {
      j += "getFsiDisplacementConvergenceTolerance()";
    } else if (child == getLargeRigidBodyRotationCorrection()) {
      j += "getLargeRigidBodyRotationCorrection()";
    } else if (child == getFsiCouplingOption()) {
      j += "getFsiCouplingOption()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
  
  @Deprecated
  public static enum CouplingMethod {
    TWOWAY(0),
    ONEWAY(1);

    private final int value;

    CouplingMethod(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }
  }
  
  @Deprecated
  public void setCouplingMethod(CouplingMethod value) {
    // Each in-use physics continuum that has a FluidStructureCouplingModel gets the selection.
    // That model's getFsiCouplingOption returns the solver's option, so every match sets the same
    // object to the same value. When no continuum qualifies, nothing changes.
    for (Object object : getSimulation().getContinuumManager().getObjects()) {
      if (!(object instanceof PhysicsContinuum)) {
        continue;
      }
      PhysicsContinuum continuum = (PhysicsContinuum) object;
      FluidStructureCouplingModel model = (FluidStructureCouplingModel) continuum.getModelManager().hasModel(
          FluidStructureCouplingModel.class);
      if (model != null && continuum.inUse()) {
        model.getFsiCouplingOption().setSelected(
            (FsiCouplingOption.Type) SerializableEnum.Utils.getElement(FsiCouplingOption.Type.class, value.getValue()));
      }
    }
  }

}
