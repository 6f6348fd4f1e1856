/*
 * Continuum model whose deprecated accessors forward to the simulation's
 * FixedPointIterativeSolver, looked up through the model manager each call.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;

/**
 * Model to be associated with the continuum for which fluid/structure coupling is to be specified
 */

@StarBean(display = "Fluid Structure Coupling", hint = "Fluid/Structure coupling within ${Branding.STAR_CCM_PRODUCT_NAME} environment")
public class FluidStructureCouplingModel extends Model {

  public FluidStructureCouplingModel(ClientServerObjectKey key) {
    super(key);
  }

  @Deprecated
  public FsiCouplingOption getFsiCouplingOption() {
    // The returned option belongs to the solver, so it is the same object for every continuum that
    // carries this model.
    FixedPointIterativeSolver solver = (FixedPointIterativeSolver)getModelManager().getSimulation().getSolverManager().getSolver(FixedPointIterativeSolver.class);
    return solver.getFsiCouplingOption();
  }
  
  @Deprecated
  public void setLargeRotationCorrection(boolean value) {
    FixedPointIterativeSolver solver = (FixedPointIterativeSolver)getModelManager().getSimulation().getSolverManager().getSolver(FixedPointIterativeSolver.class);
    // Writes through to the solver's rotation-correction child, so the setting applies solver-wide
    // rather than per continuum.
    solver.getLargeRigidBodyRotationCorrection().setLargeRotationCorrection(value);
  }
  
}
