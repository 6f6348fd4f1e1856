/*
 * Drives the user-facing setters and getters of a freshly built case the way a macro would, and
 * checks the values read back, the text the tree nodes show, the journal symbols and the change
 * events fired. Each test gets its own case from the field initializer, so no state carries over
 * between tests. Three helpers do the observing: reported captures what goes to System.err during
 * an action, fired records property-change names from the moment it is called, and node renders an
 * object through FsiExample.nodeFor.
 */
package fsiexample;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertIterableEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObject;
import star.common.ArrayPhysicalQuantityInput;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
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
import star.partitionedcoupling.FsiUnderRelaxationOption;
import star.partitionedcoupling.LargeRigidBodyRotationCorrection;
import star.partitionedcoupling.PartitionedCouplingModel;
import star.partitionedcoupling.PartitionedCouplingSolver;
import star.partitionedcoupling2.FsiConstantUrf;
import star.partitionedcoupling2.FsiStructureToFluidSolver;
import star.partitionedcoupling2.FsiStructureToFluidSolverModelCompatibility;
import star.partitionedcoupling2.MappedAddedMassCoefficientProfile;
import star.partitionedcoupling2.ShellLinearFluidCoupling;

/** One test for each job in shared/jobs.md, acting as a user's macro on the tree the example builds. */
class JobsTest {

  /**
   * JUnit Jupiter creates a new test instance for each test method by default, so every test
   * starts from buildCase's defaults.
   */
  private final FsiExample fsi = FsiExample.buildCase();

  /** What the action reports to the user. */
  static String reported(Runnable action) {
    // System.err is swapped for a buffer and restored in finally, so an action that throws cannot
    // leave the real stream replaced for later tests.
    PrintStream screen = System.err;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    // Autoflush is on, so text reaches the buffer as soon as it is printed.
    System.setErr(new PrintStream(shown, true));
    try {
      action.run();
    } finally {
      System.setErr(screen);
    }
    // trim drops the trailing line break, so a single println comes back as its bare message and
    // silence comes back as an empty string.
    return shown.toString().trim();
  }

  /** The names of the property changes the object fires from now on. */
  static List<String> fired(ClientServerObject object) {
    // Returns a live list: the listener stays attached to the object, so names from later changes
    // appear, in firing order, in the list the caller already holds.
    List<String> names = new ArrayList<>();
    object.addPropertyChangeListener(e -> names.add(e.getPropertyName()));
    return names;
  }

  static String node(ClientServerObject object) throws Exception {
    return FsiExample.nodeFor(object).toString();
  }

  /**
   * Shared check for both fixed-point solver variants after a switch to one-way linear: the option
   * and the node text agree, getChildren lists tolerance then correction but not the coupling
   * option, and each child's journal symbol is the solver's symbol plus its getter call.
   */
  private static void assertFixedPointJob(PartitionedCouplingSolver solver, FsiCouplingOption option,
      FsiDisplacementConvergenceTolerance tolerance, LargeRigidBodyRotationCorrection correction) throws Exception {
    assertEquals(FsiCouplingOption.Type.ONEWAYLINEAR, option.getSelected());
    assertTrue(node(solver).contains("FSI Coupling Method: One Way - Linear"), node(solver));
    assertIterableEquals(List.of(tolerance, correction), solver.getChildren());
    assertEquals(solver.asJournalSymbol() + ".getFsiDisplacementConvergenceTolerance()", tolerance.asJournalSymbol());
    assertEquals(solver.asJournalSymbol() + ".getLargeRigidBodyRotationCorrection()", correction.asJournalSymbol());
    assertEquals(solver.asJournalSymbol() + ".getFsiCouplingOption()", option.asJournalSymbol());
  }

  @Test
  void fixedPointSolver() throws Exception {
    FixedPointIterativeSolver solver = fsi.fixedPointSolver;
    // The coupling method is changed through an input object passed to the solver, not on the
    // option itself.
    solver.setFsiCouplingOptionInput(new EnumeratedOptionInput<>(FsiCouplingOption.Type.ONEWAYLINEAR));
    assertFixedPointJob(solver, solver.getFsiCouplingOption(), solver.getFsiDisplacementConvergenceTolerance(),
        solver.getLargeRigidBodyRotationCorrection());
  }

  @Test
  void olderFluidStructureCouplingSolver() throws Exception {
    FluidStructureCouplingSolver solver = fsi.couplingSolver;
    solver.setFsiCouplingOptionInput(new EnumeratedOptionInput<>(FsiCouplingOption.Type.ONEWAYLINEAR));
    assertFixedPointJob(solver, solver.getFsiCouplingOption(), solver.getFsiDisplacementConvergenceTolerance(),
        solver.getLargeRigidBodyRotationCorrection());
  }

  @Test
  @SuppressWarnings("deprecation")
  void deprecatedCouplingSwitch() {
    // The option comes from the fixed-point solver, yet the deprecated setter on the other solver
    // is expected to change it, and the model is expected to return this same instance.
    // fixedPointChildren gave each solver its own option, so the test expects all three access
    // paths to reach one shared option object.
    FsiCouplingOption option = fsi.fixedPointSolver.getFsiCouplingOption();
    fsi.couplingSolver.setCouplingMethod(FluidStructureCouplingSolver.CouplingMethod.ONEWAY);
    assertEquals(FsiCouplingOption.Type.ONEWAY, option.getSelected());
    fsi.fixedPointSolver.setCouplingMethod(FixedPointIterativeSolver.CouplingMethod.TWOWAY);
    assertEquals(FsiCouplingOption.Type.TWOWAY, option.getSelected());

    FluidStructureCouplingModel model = (FluidStructureCouplingModel) fsi.continuum.getModelManager()
        .hasModel(FluidStructureCouplingModel.class);
    assertSame(option, model.getFsiCouplingOption());
    // The model's deprecated setter is expected to reach the fixed-point solver's rotation
    // correction child.
    model.setLargeRotationCorrection(true);
    assertTrue(fsi.fixedPointSolver.getLargeRigidBodyRotationCorrection().getLargeRotationCorrection());
  }

  @Test
  @SuppressWarnings("deprecation")
  void solverVerbosityAndTemporaryStorage() throws Exception {
    PartitionedCouplingSolver solver = fsi.fixedPointSolver;
    // Setting by enum is expected to update both getters: getVerbosityEnum returns the constant
    // and the deprecated getVerbosity returns its integer value.
    solver.setVerbosity(Verbosity.HIGH);
    assertEquals(Verbosity.HIGH, solver.getVerbosityEnum());
    assertEquals(Verbosity.HIGH.getValue(), solver.getVerbosity());
    solver.setLeaveTemporaryStorage(true);
    assertTrue(solver.getLeaveTemporaryStorage());
    assertTrue(node(solver).contains("Verbosity: High"), node(solver));
  }

  @Test
  void toleranceAndRotationCorrection() throws Exception {
    FsiDisplacementConvergenceTolerance tolerance = fsi.fixedPointSolver.getFsiDisplacementConvergenceTolerance();
    // A tolerance of 1.e-3 is expected to show as 0.001 in the node text.
    tolerance.setFsiDisplacementConvergeTolerance(1.e-3);
    assertTrue(node(tolerance).contains("Convergence Tolerance: 0.001"), node(tolerance));
    // The silent setter still stores the value; only the stored value is checked here.
    tolerance.setFsiDisplacementConvergeToleranceSilently(2.e-3);
    assertEquals(2.e-3, tolerance.getFsiDisplacementConvergeTolerance());

    LargeRigidBodyRotationCorrection correction = fsi.fixedPointSolver.getLargeRigidBodyRotationCorrection();
    correction.setLargeRotationCorrection(true);
    assertTrue(correction.getLargeRotationCorrection());
  }

  @Test
  void displacementUnderRelaxation() throws Exception {
    // Switching to Aitken's method is expected to read back as AITKENS and to show in the node as
    // "Method: Aitkens".
    fsi.underRelaxation.setSelectedInput(new EnumeratedOptionInput<>(FsiUnderRelaxationOption.Type.AITKENS));
    assertEquals(FsiUnderRelaxationOption.Type.AITKENS, fsi.underRelaxation.getSelected());
    assertTrue(node(fsi.underRelaxation).contains("Method: Aitkens"));
    fsi.underRelaxationFactor.setFsiDisplacementUrf(0.7);
    assertEquals(0.7, fsi.underRelaxationFactor.getFsiDisplacementUrf());

    AitkensUrfBounds bounds = fsi.aitkensBounds;
    // Equal lower and upper bounds are accepted; RulesTest covers the refused orderings.
    bounds.setUpperBound(0.8);
    bounds.setLowerBound(0.8);
    assertEquals(0.8, bounds.getLowerBound());
    assertEquals(0.8, bounds.getUpperBound());
  }

  @Test
  void fluidLoadControl() throws Exception {
    FluidLoadControlOption control = fsi.loadControl;
    control.setSelectedInput(new EnumeratedOptionInput<>(FluidLoadControlOption.Type.LINEAR_RAMP_CLIPPING));
    assertTrue(node(control).contains("Method: Linear Ramp & Clipping"), node(control));
    control.setFsiDataExchangeFrequency(5);
    assertEquals(5, control.getFsiDataExchangeFrequency());
    // The silent setter stores 0, which the plain setter refuses with a report in RulesTest.
    control.setFsiDataExchangeFrequencySilently(0);
    assertEquals(0, control.getFsiDataExchangeFrequency());
    control.setReportNetForceEnabled(true);
    control.setApplyNetForceConservationEnabled(true);
    assertTrue(control.getReportNetForceEnabled() && control.getApplyNetForceConservationEnabled());
  }

  @Test
  void unsteadyLoadRampAndClipping() {
    FluidLoadLinearRampAndClipping ramp = fsi.loadRamp;
    // The listener is attached before the setters, so the assertion below sees exactly the two
    // input events in call order.
    List<String> fired = fired(ramp);
    ramp.setTimeRampingArrayInput(new ArrayPhysicalQuantityInput(0.5, 2.));
    ramp.setTractionClippingArrayInput(new ArrayPhysicalQuantityInput(1.e5, -1.e5, 1.e4));
    // toString names each element: t_zero and t_couple for the ramp, and p_max, p_min and
    // shear_max for the clipping; 1.e5 prints as 100000.0.
    assertEquals("[t_zero=0.5, t_couple=2.0]", ramp.getTimeRampingArrayInput().toString());
    assertEquals("[p_max=100000.0, p_min=-100000.0, shear_max=10000.0]", ramp.getTractionClippingArrayInput().toString());
    assertEquals(List.of("TimeRampingArrayInput", "TractionClippingArrayInput"), fired);
    // In the journal the arrays are reached through getters on the ramp, not by child name.
    assertEquals(ramp.asJournalSymbol() + ".getTimeRampingArray()", ramp.getTimeRampingArray().asJournalSymbol());
    assertEquals(ramp.asJournalSymbol() + ".getTractionClippingArray()", ramp.getTractionClippingArray().asJournalSymbol());
  }

  @Test
  void steadyLoadRampAndClipping() {
    FluidLoadLinearRampAndClippingWithSteadyModel ramp = fsi.steadyLoadRamp;
    List<String> fired = fired(ramp);
    // A start of 10 is accepted while the end is still 1, and an end of 20 then passes the rule
    // that the end must exceed the start.
    ramp.setStartIteration(10);
    ramp.setEndIteration(20);
    ramp.setTractionClippingArrayInput(new ArrayPhysicalQuantityInput(1.e5, 0., 1.e4));
    assertEquals(10, ramp.getStartIteration());
    assertEquals(20, ramp.getEndIteration());
    assertEquals("[p_max=100000.0, p_min=0.0, shear_max=10000.0]", ramp.getTractionClippingArrayInput().toString());
    // Only checks that the clipping event is among those fired, because the iteration setters may
    // fire events as well.
    assertTrue(fired.contains("TractionClippingArrayInput"));
    assertEquals(ramp.asJournalSymbol() + ".getTractionClippingArray()", ramp.getTractionClippingArray().asJournalSymbol());
  }

  @Test
  @SuppressWarnings("deprecation")
  void structureToFluidSolver() throws Exception {
    FsiStructureToFluidSolver solver = fsi.structureToFluidSolver;
    List<String> told = new ArrayList<>();
    // The observable's notifyObservers marks it changed first, so every notify reaches this
    // observer; each of the three setters below is expected to notify once.
    solver.getChangedObservable().addObserver((observable, argument) -> told.add("changed"));
    solver.setModelCompatibilityHandling(FsiStructureToFluidSolverModelCompatibility.IGNORE);
    solver.setVerbosity(Verbosity.LOW);
    solver.setLeaveTemporaryStorage(true);
    assertEquals(3, told.size());
    assertEquals(FsiStructureToFluidSolverModelCompatibility.IGNORE, solver.getModelCompatibilityHandling());
    assertEquals(Verbosity.LOW, solver.getVerbosityEnum());
    assertTrue(solver.getLeaveTemporaryStorage());
    String node = node(solver);
    assertTrue(node.contains("Model Compatibility: Ignore") && node.contains("Stabilization Method: Constant Under-Relaxation"), node);

    // The stabilization option has a journal getter but is not among the listed children; the
    // three listed come in the order tolerance, URF, shell coupling.
    assertIterableEquals(List.of(solver.getFsiDisplacementConvergenceTolerance(), solver.getFsiConstantUrf(),
        solver.getShellLinearFluidCoupling()), solver.getChildren());
    String symbol = solver.asJournalSymbol();
    assertEquals(symbol + ".getFsiDisplacementConvergenceTolerance()", solver.getFsiDisplacementConvergenceTolerance().asJournalSymbol());
    assertEquals(symbol + ".getFsiConstantUrf()", solver.getFsiConstantUrf().asJournalSymbol());
    assertEquals(symbol + ".getSelectedFsiStabilizationOption()", solver.getSelectedFsiStabilizationOption().asJournalSymbol());
    assertEquals(symbol + ".getShellLinearFluidCoupling()", solver.getShellLinearFluidCoupling().asJournalSymbol());
  }

  @Test
  void constantUnderRelaxationAndShellCoupling() throws Exception {
    FsiConstantUrf urf = fsi.structureToFluidSolver.getFsiConstantUrf();
    // The factor 0.4 is expected to appear in the node text as "Under-Relaxation Factor: 0.4".
    urf.setFsiConstantUrf(0.4);
    assertTrue(node(urf).contains("Under-Relaxation Factor: 0.4"), node(urf));
    urf.setFsiConstantUrfSilently(0.5);
    assertEquals(0.5, urf.getFsiConstantUrf());

    ShellLinearFluidCoupling shell = fsi.structureToFluidSolver.getShellLinearFluidCoupling();
    shell.setEnabled(true);
    assertTrue(shell.getEnabled());
    // The silent setter clears the flag that setEnabled set just before.
    shell.setEnabledSilently(false);
    assertFalse(shell.getEnabled());
  }

  @Test
  void couplingSpecificationShowsHostState() throws Exception {
    // The state is written through the generic set with the string property name, then read back
    // through the typed getter and through the node text.
    fsi.couplingSpecification.set("CouplingState", "Disabled");
    assertEquals("Disabled", fsi.couplingSpecification.getCouplingState());
    assertTrue(node(fsi.couplingSpecification).contains("FSI Coupling Specification: Disabled"));
  }

  @Test
  void addedMassProfile() {
    MappedAddedMassCoefficientProfile profile = fsi.addedMassProfile;
    List<String> fired = fired(profile);
    // The event is named by the SCALE constant, which is also the key FsiExample gave the
    // added-mass scale child.
    profile.setAddedMassScaleInput(new ScalarPhysicalQuantityInput(2.5));
    assertEquals("2.5", profile.getAddedMassScaleInput().toString());
    assertEquals(List.of(MappedAddedMassCoefficientProfile.SCALE), fired);
    assertEquals(profile.asJournalSymbol() + ".getAddedMassScale()", profile.getAddedMassScale().asJournalSymbol());
  }

  @Test
  void displayNamesOfModelsAndProfileMethods() throws Exception {
    List<String> names = new ArrayList<>();
    // hasModel looks models up by class. The unsteady model is left out, so the test checks the
    // three coupling models and then the four profile methods in list order.
    for (Class<?> model : List.of(FluidStructureCouplingModel.class, FixedPointIterativeModel.class, PartitionedCouplingModel.class)) {
      names.add(node(fsi.continuum.getModelManager().hasModel(model)));
    }
    for (ClientServerObject method : fsi.profileMethods) {
      names.add(node(method));
    }
    assertEquals(List.of("Fluid Structure Coupling", "Fixed-Point Iteration", "Partitioned Coupling", "Mapped Traction",
        "Linear Mapped Traction", "Mapped Displacement", "Mapped Added Mass Coefficient"), names);
  }
}
