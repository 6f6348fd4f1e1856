/*
 * Configures the fluid–structure coupling solver through child objects fetched by string key: a
 * displacement convergence tolerance, a rigid-body rotation correction and a coupling option. The
 * coupling-method property getter and setter pass straight through to that option's selected
 * input. The child list depends on the simulation's continua. The tolerance and the rotation
 * correction are listed only when hasUnsteadyModel finds an in-use physics continuum that has an
 * implicit unsteady model.
 */
package star.partitionedcoupling;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOptionInput;
import star.common.ImplicitUnsteadyModel;
import star.common.PhysicsContinuum;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Fluid Structure Coupling Solver
 */
@StarBean(display="Fluid Structure Coupling", 
	      hint = "Fluid structure coupling iterative solver")
public class FluidStructureCouplingSolver extends PartitionedCouplingSolver
{
  /**
   * Each getter below casts whatever object is registered under its key, so these strings must
   * match the children's registered names.
   */
  private static final String FSI_DISPLACEMENT_CONVERGENCE_TOLERANCE = "FsiDisplacementConvergenceTolerance";
  private static final String FSI_COUPLING_OPTION = "FsiCouplingOption";
  private static final String LARGE_RIGID_BODY_ROTATION_CORRECTION = "LargeRigidBodyRotationCorrection";

  /**
   * Constructor
   */
	public FluidStructureCouplingSolver(ClientServerObjectKey key)
	{
		super(key);
	}
	
	public FsiDisplacementConvergenceTolerance getFsiDisplacementConvergenceTolerance() {
		return ( FsiDisplacementConvergenceTolerance ) getClientServerObject(FSI_DISPLACEMENT_CONVERGENCE_TOLERANCE);
	}
	
	public LargeRigidBodyRotationCorrection getLargeRigidBodyRotationCorrection() {
		return ( LargeRigidBodyRotationCorrection ) getClientServerObject(LARGE_RIGID_BODY_ROTATION_CORRECTION);
	}
	
	public FsiCouplingOption getFsiCouplingOption() {
		return ( FsiCouplingOption ) getClientServerObject(FSI_COUPLING_OPTION);
	}
	
  @StarBeanProperty(display="FSI Coupling Method",
	      hint="Method to couple fluid/structure")
	public EnumeratedOptionInput getFsiCouplingOptionInput() {
		// The selected input lives on the option object, so reads and writes here change that
		// child's state, not a field of the solver.
		return getFsiCouplingOption().getSelectedInput();
	}
	
	public void setFsiCouplingOptionInput( EnumeratedOptionInput newValue) {
		getFsiCouplingOption().setSelectedInput( newValue );
	}
  /**
   * @return true means that we have no solving capabilities.
   */
  public boolean isEmpty()
  {
    return false;
  }

  /**
   * Returns the first match in the manager's iteration order: a PhysicsContinuum that has an
   * ImplicitUnsteadyModel and is in use. It returns null when none match, so callers compare the
   * result with null.
   */
  public PhysicsContinuum hasUnsteadyModel(){
    for (Iterator<?> itr = getSimulation().getContinuumManager().getObjects().iterator(); itr.hasNext();) {
      Object o = itr.next();
      if (o instanceof PhysicsContinuum) {
        final PhysicsContinuum continuum = (PhysicsContinuum)o;
        if(continuum.getModelManager().hasModel(ImplicitUnsteadyModel.class)!=null){
        	if(continuum.inUse()) {
        		return continuum;
        	}
        }
      }
    }
    return null;
  }
  
  /**
   * Get contained Objects
   */
  @Override
  public Collection<Object> getChildren()
  {
	// Builds a new list from the parent's children so the additions below leave the parent's
	// collection untouched.
	final Vector<Object> children = new Vector<Object>(super.getChildren());
	// With no in-use implicit unsteady continuum, only the parent's children are returned.
	if(hasUnsteadyModel()!=null) {
		children.add(getFsiDisplacementConvergenceTolerance());
		children.add(getLargeRigidBodyRotationCorrection());
	}
    return children;    
  }
  @Override
  public String journalChild( ClientServerObject child )
  {
      // The journal path reaches the child from this solver, e.g. the solver symbol followed by
      // ".getLargeRigidBodyRotationCorrection()". Children are matched by identity, not equality.
      String journal = asJournalSymbol() + ".";
      if (child==getFsiDisplacementConvergenceTolerance()){
    	  journal+="getFsiDisplacementConvergenceTolerance()";
      }else if(child==getLargeRigidBodyRotationCorrection()){
    	  journal+="getLargeRigidBodyRotationCorrection()";
      }else if(child==getFsiCouplingOption()) {
    	  journal +="getFsiCouplingOption()";
      }else {
    	  // Any other child is journaled wholly by the parent, which replaces the prefix built
    	  // above.
    	  journal=super.journalChild(child);
      }
      
      return journal;
  }
  /**
   * Method to couple fluid and solid.
   * Sets the coupling option on every in-use continuum that has a
   * fluid structure coupling model.
   */
  @Deprecated
  public void setCouplingMethod(CouplingMethod value) {
	// This acts on each in-use continuum's FluidStructureCouplingModel, not on this solver's own
	// coupling option. Continua without that model, or not in use, are skipped.
	for (Iterator<?> itr = getSimulation().getContinuumManager().getObjects().iterator(); itr.hasNext(); ) {
 		Object o = itr.next();
        if (o instanceof PhysicsContinuum) {
        	PhysicsContinuum continuum = (PhysicsContinuum)o;
        	FluidStructureCouplingModel model = (FluidStructureCouplingModel) continuum.getModelManager().hasModel(FluidStructureCouplingModel.class);
        	if((model != null) && continuum.inUse()) {
        		// The conversion goes through the integer code, e.g. ONEWAY with value 1 selects
        		// FsiCouplingOption.Type.ONEWAY.
        		model.getFsiCouplingOption().setSelected((FsiCouplingOption.Type) SerializableEnum.Utils.getElement(FsiCouplingOption.Type.class, value.getValue()));
        	}
        }
	}
	
  }
  
  /**
   * Coupling method between structure and fluid
   */
  @Deprecated
  public static enum CouplingMethod
   {
     /**
      * Two way coupling
      */
     TWOWAY(0),
     /**
      * One way coupling
      */
     ONEWAY(1);
    
    /**
     * Codes 0 and 1 line up with the first two FsiCouplingOption.Type values.
     */
    private final int value;

    private CouplingMethod(int val)
    {
      value = val;
    }

    /**
     * Returns an integer value for this state
     * @return integer value for this state
     */
    public int getValue()
    {
      return value;
    }
  }
}
