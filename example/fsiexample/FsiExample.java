// Plays the host program's part, on the stand-in in stubs/: builds an FSI case as the host would and prints it
// as the host's GUI shows it. Setting values is the user's part, through a macro on the tree buildCase() returns.
package fsiexample;

import java.beans.IntrospectionException;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ui.ClientServerObjectNode;
import star.common.ArrayPhysicalQuantity;
import star.common.ArrayPhysicalQuantityInput;
import star.common.ImplicitUnsteadyModel;
import star.common.ModelManager;
import star.common.PhysicsContinuum;
import star.common.ProfileMethod;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Simulation;
import star.common.SolverManager;
import star.common.Verbosity;
import star.partitionedcoupling.AitkensUrfBounds;
import star.partitionedcoupling.FixedPointIterativeModel;
import star.partitionedcoupling.FixedPointIterativeSolver;
import star.partitionedcoupling.FluidLoadControlOption;
import star.partitionedcoupling.FluidLoadLinearRampAndClipping;
import star.partitionedcoupling.FluidLoadLinearRampAndClippingWithSteadyModel;
import star.partitionedcoupling.FluidStructureCouplingModel;
import star.partitionedcoupling.FluidStructureCouplingSolver;
import star.partitionedcoupling.FsiCouplingOption;
import star.partitionedcoupling.FsiDisplacementConvergenceTolerance;
import star.partitionedcoupling.FsiDisplacementUnderRelaxationFactor;
import star.partitionedcoupling.FsiUnderRelaxationOption;
import star.partitionedcoupling.LargeRigidBodyRotationCorrection;
import star.partitionedcoupling.PartitionedCouplingModel;
import star.partitionedcoupling.PartitionedCouplingSolver;
import star.partitionedcoupling.ui.FixedPointIterativeSolverNode;
import star.partitionedcoupling.ui.FsiDisplacementConvergenceToleranceNode;
import star.partitionedcoupling2.FsiConstantUrf;
import star.partitionedcoupling2.FsiDeformationCouplingOption;
import star.partitionedcoupling2.FsiStructureToFluidSolver;
import star.partitionedcoupling2.FsiStructureToFluidSolverModelCompatibility;
import star.partitionedcoupling2.LinearMappedTractionProfileMethod;
import star.partitionedcoupling2.MappedAddedMassCoefficientProfile;
import star.partitionedcoupling2.MappedAddedMassCoefficientProfileMethod;
import star.partitionedcoupling2.MappedDisplacementProfileMethod;
import star.partitionedcoupling2.MappedTractionProfileMethod;
import star.partitionedcoupling2.ShellLinearFluidCoupling;
import star.partitionedcoupling2.ui.FsiConstantUrfNode;
import star.partitionedcoupling2.ui.FsiStructureToFluidSolverNode;
import star.solidstress.FsiStabilizationOption;

/**
 * Builds one simulation tree for an FSI case and prints it node by node. The constructor hangs a
 * continuum with four models and three coupling solvers under the simulation. The load, relaxation
 * and profile objects are kept only in fields and have no parent, so their journal symbols are
 * just their key names and main must list them by hand.
 */
public class FsiExample {

  public final Simulation simulation = new Simulation(key("simulation"));
  /**
   * Assigned in the constructor from what addChild returns, which is the object just registered,
   * so changes made through these fields reach the tree.
   */
  public final PhysicsContinuum continuum;
  public final FixedPointIterativeSolver fixedPointSolver;
  public final FluidStructureCouplingSolver couplingSolver;
  public final FsiStructureToFluidSolver structureToFluidSolver;
  /**
   * From here to addedMassProfile the objects are built at field initialisation, before the
   * constructor body runs, and are never added to the simulation; the constructor only fills in
   * their values.
   */
  public final FluidLoadControlOption loadControl = new FluidLoadControlOption(key("FluidLoadControlOption"));
  public final FluidLoadLinearRampAndClipping loadRamp = new FluidLoadLinearRampAndClipping(key("FluidLoadLinearRampAndClipping"));
  public final FluidLoadLinearRampAndClippingWithSteadyModel steadyLoadRamp = new FluidLoadLinearRampAndClippingWithSteadyModel(
      key("FluidLoadLinearRampAndClippingWithSteadyModel"));
  public final FsiUnderRelaxationOption underRelaxation = new FsiUnderRelaxationOption(key("FsiUnderRelaxationOption"));
  public final FsiDisplacementUnderRelaxationFactor underRelaxationFactor = new FsiDisplacementUnderRelaxationFactor(
      key("FsiDisplacementUnderRelaxationFactor"));
  public final AitkensUrfBounds aitkensBounds = new AitkensUrfBounds(key("AitkensUrfBounds"));
  public final FsiDeformationCouplingOption couplingSpecification = new FsiDeformationCouplingOption(key("FsiDeformationCouplingOption"));
  public final MappedAddedMassCoefficientProfile addedMassProfile = new MappedAddedMassCoefficientProfile(key("MappedAddedMassCoefficientProfile"));
  /**
   * An immutable list in a fixed order; main prints the methods in this order and
   * displayNamesOfModelsAndProfileMethods checks their names in it.
   */
  public final List<ProfileMethod> profileMethods = List.of(new MappedTractionProfileMethod(key("MappedTractionProfileMethod")),
      new LinearMappedTractionProfileMethod(key("LinearMappedTractionProfileMethod")),
      new MappedDisplacementProfileMethod(key("MappedDisplacementProfileMethod")),
      new MappedAddedMassCoefficientProfileMethod(key("MappedAddedMassCoefficientProfileMethod")));

  /**
   * Private so that buildCase is the one entry point; each call builds a new, independent tree, so
   * every test starts from the same defaults.
   */
  private FsiExample() {
    continuum = simulation.getContinuumManager().addChild(new PhysicsContinuum(key("Physics 1")));
    // The continuum must be in use: RulesTest switches this off and then expects both fixed-point
    // solvers to list no children.
    continuum.set(PhysicsContinuum.IN_USE, true);
    ModelManager models = continuum.getModelManager();
    // RulesTest expects the fixed-point solvers to list no children on a simulation whose
    // continuum holds no models, and so has no implicit unsteady model.
    models.addChild(new ImplicitUnsteadyModel(key("ImplicitUnsteadyModel")));
    // Children are kept by name in insertion order, so main prints the models in this order, and a
    // second model under the same key would replace the first.
    models.addChild(new FluidStructureCouplingModel(key("FluidStructureCouplingModel")));
    models.addChild(new FixedPointIterativeModel(key("FixedPointIterativeModel")));
    models.addChild(new PartitionedCouplingModel(key("PartitionedCouplingModel")));

    SolverManager solvers = simulation.getSolverManager();
    // The two fixed-point solvers receive the same three children from fixedPointChildren;
    // addChild returns the solver with its type, so it can be passed straight through and stored.
    fixedPointSolver = fixedPointChildren(solvers.addChild(new FixedPointIterativeSolver(key("FixedPointIterativeSolver"))));
    couplingSolver = fixedPointChildren(solvers.addChild(new FluidStructureCouplingSolver(key("FluidStructureCouplingSolver"))));
    // This solver gets its own children instead, and its tolerance is registered under a different
    // key name than the fixed-point solvers' tolerance.
    structureToFluidSolver = solvers.addChild(new FsiStructureToFluidSolver(key("FsiStructureToFluidSolver")));
    structureToFluidSolver.addChild(new FsiDisplacementConvergenceTolerance(key("FsiConvergenceToleranceTag")));
    structureToFluidSolver.addChild(new FsiConstantUrf(key("FsiConstantUrf"))).setFsiConstantUrf(1.);
    structureToFluidSolver.addChild(new ShellLinearFluidCoupling(key("ShellLinearFluidCoupling")));
    // CONSTANT_URF keeps the FsiConstantUrf child listed: RulesTest switches stabilization to NONE
    // and expects that child to drop out of getChildren.
    structureToFluidSolver.addChild(new FsiStabilizationOption(key("FsiStabilizationOption")))
        .setSelected(FsiStabilizationOption.Type.CONSTANT_URF);
    structureToFluidSolver.setVerbosity(Verbosity.NONE);
    structureToFluidSolver.setModelCompatibilityHandling(FsiStructureToFluidSolverModelCompatibility.ENFORCE);

    // The exchange frequency starts at 1, the smallest value the plain setter accepts; RulesTest
    // expects it to still read 1 after a rejected 0.
    loadControl.setSelected(FluidLoadControlOption.Type.NONE);
    loadControl.setFsiDataExchangeFrequency(1);
    // Two values, read back in the tests as t_zero and t_couple.
    loadRamp.addChild(new ArrayPhysicalQuantity(key(FluidLoadLinearRampAndClipping.TIME_RAMP_ARRAY_TAG)))
        .setInput(new ArrayPhysicalQuantityInput(0., 0.));
    // Three values in the order p_max, p_min and shear_max, as the tests' toString output shows.
    loadRamp.addChild(new ArrayPhysicalQuantity(key(FluidLoadLinearRampAndClipping.TRACTION_CLIP_ARRAY_TAG)))
        .setInput(new ArrayPhysicalQuantityInput(1.e30, -1.e30, 1.e30));
    steadyLoadRamp.addChild(new ArrayPhysicalQuantity(key(FluidLoadLinearRampAndClippingWithSteadyModel.TRACTION_CLIP_ARRAY_TAG)))
        .setInput(new ArrayPhysicalQuantityInput(1.e30, -1.e30, 1.e30));
    // Only the end iteration is set; the start keeps its default, which RulesTest reads as 0, so
    // an end of 1 already lies above the start.
    steadyLoadRamp.setEndIteration(1);
    // Constant method with factor 1, and Aitken bounds from 0.1 to 1, inside the (0,1] range the
    // bounds setters enforce; RulesTest expects these exact values to survive rejected changes.
    underRelaxation.setSelected(FsiUnderRelaxationOption.Type.CONSTANT);
    underRelaxationFactor.setFsiDisplacementUrf(1.);
    aitkensBounds.setUpperBound(1.);
    aitkensBounds.setLowerBound(0.1);
    // Written through the generic property setter with a string name;
    // couplingSpecificationShowsHostState reads the same property back through getCouplingState.
    couplingSpecification.set("CouplingState", "Enabled");
    addedMassProfile.addChild(new ScalarPhysicalQuantity(key(MappedAddedMassCoefficientProfile.SCALE)))
        .setInput(new ScalarPhysicalQuantityInput(1.));
  }

  /** Builds the FSI case, as the host does when the user sets one up. */
  public static FsiExample buildCase() {
    return new FsiExample();
  }

  private static ClientServerObjectKey key(String name) {
    return new ClientServerObjectKey(name);
  }

  /**
   * Generic over the solver type so the caller keeps the concrete class. Children go in as
   * convergence tolerance, rotation correction, then coupling option; JobsTest expects getChildren
   * to list the first two in that order and not the option. The option starts as two-way.
   */
  private static <T extends PartitionedCouplingSolver> T fixedPointChildren(T solver) {
    solver.addChild(new FsiDisplacementConvergenceTolerance(key("FsiDisplacementConvergenceTolerance")));
    solver.addChild(new LargeRigidBodyRotationCorrection(key("LargeRigidBodyRotationCorrection")));
    solver.addChild(new FsiCouplingOption(key("FsiCouplingOption"))).setSelected(FsiCouplingOption.Type.TWOWAY);
    solver.setVerbosity(Verbosity.NONE);
    return solver;
  }

  /** The host's tree node for the object: the project's own node class where there is one. */
  public static ClientServerObjectNode nodeFor(ClientServerObject object) throws IntrospectionException {
    // Chooses a node class by runtime type, testing the four cases in turn; any other object falls
    // back to the plain ClientServerObjectNode.
    if (object instanceof FixedPointIterativeSolver solver) {
      return new FixedPointIterativeSolverNode(solver);
    } else if (object instanceof FsiStructureToFluidSolver solver) {
      return new FsiStructureToFluidSolverNode(solver);
    } else if (object instanceof FsiDisplacementConvergenceTolerance tolerance) {
      return new FsiDisplacementConvergenceToleranceNode(tolerance);
    } else if (object instanceof FsiConstantUrf urf) {
      return new FsiConstantUrfNode(urf);
    }
    return new ClientServerObjectNode(object);
  }

  /**
   * Prints depth-first: the journal symbol, then the node's text two spaces deeper, then each
   * child from getChildren four spaces deeper. It walks the listed children, not every registered
   * child, so hidden children are not printed, and each listed child must be a ClientServerObject
   * or the cast fails.
   */
  private static void print(ClientServerObject object, String indent) throws IntrospectionException {
    System.out.println(indent + object.asJournalSymbol());
    // Re-indents every line of a multi-line node text: at indent "    " the text "A\nB" prints as
    // two lines, each prefixed with six spaces.
    System.out.println(indent + "  " + nodeFor(object).toString().replace("\n", "\n" + indent + "  "));
    for (Object child : object.getChildren()) {
      print((ClientServerObject) child, indent + "    ");
    }
  }

  /**
   * Prints the continuum's models, then the registered solvers, then the parentless objects, then
   * the profile methods; the models and solvers come out in insertion order.
   */
  public static void main(String[] args) throws IntrospectionException {
    FsiExample fsi = buildCase();
    for (ClientServerObject model : fsi.continuum.getModelManager().getClientServerObjects()) {
      print(model, "");
    }
    for (ClientServerObject solver : fsi.simulation.getSolverManager().getClientServerObjects()) {
      print(solver, "");
    }
    // These objects hang under nothing, so no manager can enumerate them and they are listed here.
    for (ClientServerObject object : List.of(fsi.loadControl, fsi.loadRamp, fsi.steadyLoadRamp, fsi.underRelaxation,
        fsi.underRelaxationFactor, fsi.aitkensBounds, fsi.couplingSpecification, fsi.addedMassProfile)) {
      print(object, "");
    }
    for (ClientServerObject method : fsi.profileMethods) {
      print(method, "");
    }
  }
}
