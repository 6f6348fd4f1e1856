/*
 * Checks the validation and visibility rules behind the jobs, each on a freshly built case. A
 * rejected setter value must print a fixed message to System.err, which reported captures, and
 * must leave the stored value as buildCase set it; for the unsteady ramp it must also fire no
 * property change. The other tests switch the continuum off, leave the unsteady model out, change
 * the stabilization method or omit the shell coupling child, and check which children the solvers
 * then list.
 */
package fsiexample;

import static fsiexample.JobsTest.fired;
import static fsiexample.JobsTest.reported;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertIterableEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import star.base.neo.ClientServerObjectKey;
import star.common.ArrayPhysicalQuantityInput;
import star.common.EnumeratedOptionInput;
import star.common.PhysicsContinuum;
import star.common.Simulation;
import star.common.Verbosity;
import star.partitionedcoupling.AitkensUrfBounds;
import star.partitionedcoupling.FixedPointIterativeSolver;
import star.partitionedcoupling.FluidLoadLinearRampAndClipping;
import star.partitionedcoupling.FluidLoadLinearRampAndClippingWithSteadyModel;
import star.partitionedcoupling.FluidStructureCouplingSolver;
import star.partitionedcoupling.FsiCouplingOption;
import star.partitionedcoupling.FsiDisplacementConvergenceTolerance;
import star.partitionedcoupling2.FsiConstantUrf;
import star.partitionedcoupling2.FsiStructureToFluidSolver;
import star.solidstress.FsiStabilizationOption;

/** The rules the jobs rest on, grouped by class, each path once. */
class RulesTest {

  /**
   * The nested classes use this outer field; JUnit builds a new outer instance for each nested
   * test, so each test gets a fresh case.
   */
  private final FsiExample fsi = FsiExample.buildCase();

  @Nested
  class AitkensUrfBoundsRules {

    @Test
    void boundOutsideZeroToOneIsReportedAndNotStored() {
      AitkensUrfBounds bounds = fsi.aitkensBounds;
      // Zero is refused because the range is open at 0, and 1.5 lies above 1; both bounds keep
      // buildCase's 0.1 and 1.
      assertEquals("The value of the URF must be in the range (0,1].", reported(() -> bounds.setLowerBound(0.)));
      assertEquals("The value of the URF must be in the range (0,1].", reported(() -> bounds.setUpperBound(1.5)));
      assertEquals(0.1, bounds.getLowerBound());
      assertEquals(1., bounds.getUpperBound());
    }

    @Test
    void lowerAboveUpperAndUpperBelowLowerAreReportedAndNotStored() {
      AitkensUrfBounds bounds = fsi.aitkensBounds;
      // Once the upper bound is 0.5, a lower bound of 0.6 would exceed it and an upper bound of
      // 0.05 would fall below the lower 0.1; both are refused, and the bounds stay at 0.1 and 0.5.
      bounds.setUpperBound(0.5);
      assertEquals("The lower bound URF cannot be greater than the upper bound value.", reported(() -> bounds.setLowerBound(0.6)));
      assertEquals("The upper bound URF cannot be smaller than the lower bound value.", reported(() -> bounds.setUpperBound(0.05)));
      assertEquals(0.1, bounds.getLowerBound());
      assertEquals(0.5, bounds.getUpperBound());
    }
  }

  @Test
  void exchangeFrequencyBelowOneIsReportedAndNotStored() {
    // 0 is below the minimum of 1, so the frequency stays at buildCase's 1.
    assertEquals("Minimum data exchange frequency is 1", reported(() -> fsi.loadControl.setFsiDataExchangeFrequency(0)));
    assertEquals(1, fsi.loadControl.getFsiDataExchangeFrequency());
  }

  @Nested
  class FluidLoadLinearRampAndClippingRules {

    private final FluidLoadLinearRampAndClipping ramp = fsi.loadRamp;
    /**
     * Attached when the nested instance is built, before any test body runs, so an event fired by
     * a rejected setter would show up here.
     */
    private final List<String> fired = fired(ramp);

    /**
     * A rejected setter must print exactly the message, leave the text of both inputs unchanged,
     * and fire nothing; joining both inputs into one string lets a single comparison cover them.
     */
    private void assertRejected(String message, Runnable set) {
      String before = ramp.getTimeRampingArrayInput() + " " + ramp.getTractionClippingArrayInput();
      assertEquals(message, reported(set));
      assertEquals(before, ramp.getTimeRampingArrayInput() + " " + ramp.getTractionClippingArrayInput());
      assertTrue(fired.isEmpty(), fired.toString());
    }

    @Test
    void badTimeRampIsReportedNotStoredNotFired() {
      // Three values instead of two, a decreasing pair 2 then 1, and a negative start are each
      // refused.
      assertRejected("Two numeric values are required for the time ramping parameters",
          () -> ramp.setTimeRampingArrayInput(new ArrayPhysicalQuantityInput(0., 1., 2.)));
      assertRejected("The pressure ramping time values must be non-negative and monotonically increasing.",
          () -> ramp.setTimeRampingArrayInput(new ArrayPhysicalQuantityInput(2., 1.)));
      assertRejected("The pressure ramping time values must be non-negative and monotonically increasing.",
          () -> ramp.setTimeRampingArrayInput(new ArrayPhysicalQuantityInput(-1., 1.)));
    }

    @Test
    void badTractionClippingIsReportedNotStoredNotFired() {
      assertRejected("Three numeric values are required for the traction clipping parameters",
          () -> ramp.setTractionClippingArrayInput(new ArrayPhysicalQuantityInput(2., 1.)));
      // Equal pressures of 1 and 1 are refused, so p_max must be strictly greater than p_min.
      assertRejected("The specified maximum pressure, p_max, must be greater the specified minimum pressure, p_min",
          () -> ramp.setTractionClippingArrayInput(new ArrayPhysicalQuantityInput(1., 1., 0.)));
      // Here p_max 2 exceeds p_min 1, so only the negative shear_max of -1 trips a check.
      assertRejected("The specified maximum shear traction magnitude, shear_max, cannot be negative",
          () -> ramp.setTractionClippingArrayInput(new ArrayPhysicalQuantityInput(2., 1., -1.)));
    }
  }

  @Test
  void steadyRampStartBelowZeroAndEndNotAboveStartAreReported() {
    FluidLoadLinearRampAndClippingWithSteadyModel ramp = fsi.steadyLoadRamp;
    // A start of -1 is below the minimum of 0. An end of 0 is refused because it does not exceed
    // the start of 0 left by buildCase, so the end keeps the 1 that buildCase set.
    assertEquals("Starting iteration value must be greater than or equal zero.", reported(() -> ramp.setStartIteration(-1)));
    assertEquals("Ending iteration value must be greater than starting value", reported(() -> ramp.setEndIteration(0)));
    assertEquals(0, ramp.getStartIteration());
    assertEquals(1, ramp.getEndIteration());
  }

  @Nested
  class FixedPointSolverRules {

    @Test
    void unsteadyChildrenHiddenWhenUnsteadyContinuumIsNotInUse() {
      // Turning the continuum off is expected to hide every child of both fixed-point solvers,
      // although no child is removed.
      fsi.continuum.set(PhysicsContinuum.IN_USE, false);
      assertTrue(fsi.fixedPointSolver.getChildren().isEmpty());
      assertTrue(fsi.couplingSolver.getChildren().isEmpty());
    }

    @Test
    void unsteadyChildrenHiddenWithoutUnsteadyModel() {
      // A separate simulation whose continuum is in use but holds no models, so no unsteady model
      // is present.
      Simulation steady = new Simulation(new ClientServerObjectKey("steady"));
      steady.getContinuumManager().addChild(new PhysicsContinuum(new ClientServerObjectKey("Physics 1")))
          .set(PhysicsContinuum.IN_USE, true);
      assertTrue(steady.getSolverManager().addChild(new FixedPointIterativeSolver(new ClientServerObjectKey("a")))
          .getChildren().isEmpty());
      assertTrue(steady.getSolverManager().addChild(new FluidStructureCouplingSolver(new ClientServerObjectKey("b")))
          .getChildren().isEmpty());
    }

    @Test
    @SuppressWarnings("deprecation")
    void couplingMethodSkipsContinuumNotInUse() {
      // With the case's one continuum out of use, both deprecated setters are expected to leave
      // the option at TWOWAY, the value fixedPointChildren gave it.
      fsi.continuum.set(PhysicsContinuum.IN_USE, false);
      fsi.fixedPointSolver.setCouplingMethod(FixedPointIterativeSolver.CouplingMethod.ONEWAY);
      fsi.couplingSolver.setCouplingMethod(FluidStructureCouplingSolver.CouplingMethod.ONEWAY);
      assertEquals(FsiCouplingOption.Type.TWOWAY, fsi.fixedPointSolver.getFsiCouplingOption().getSelected());
    }

    @Test
    @SuppressWarnings("deprecation")
    void integerVerbosityMapsByValue() {
      // The int overload is expected to map the value to its enum constant, and the int getter is
      // expected to return that same value.
      fsi.fixedPointSolver.setVerbosity(Verbosity.LOW.getValue());
      assertEquals(Verbosity.LOW, fsi.fixedPointSolver.getVerbosityEnum());
      assertEquals(Verbosity.LOW.getValue(), fsi.fixedPointSolver.getVerbosity());
    }
  }

  @Nested
  class FsiStructureToFluidSolverRules {

    @Test
    void constantUrfChildListedOnlyWithConstantUnderRelaxation() {
      FsiStructureToFluidSolver solver = fsi.structureToFluidSolver;
      // Switching stabilization to NONE is expected to drop the URF child from the list, leaving
      // tolerance then shell coupling.
      solver.setFsiStabilizationOption(new EnumeratedOptionInput<>(FsiStabilizationOption.Type.NONE));
      assertFalse(solver.hasConstantUrfStabilization());
      assertIterableEquals(List.of(solver.getFsiDisplacementConvergenceTolerance(), solver.getShellLinearFluidCoupling()),
          solver.getChildren());
    }

    @Test
    void shellCouplingChildOptional() {
      // A solver built by hand, outside any simulation and without a ShellLinearFluidCoupling
      // child, is expected to list only tolerance and URF.
      FsiStructureToFluidSolver solver = new FsiStructureToFluidSolver(new ClientServerObjectKey("solver"));
      solver.addChild(new FsiDisplacementConvergenceTolerance(new ClientServerObjectKey("FsiConvergenceToleranceTag")));
      solver.addChild(new FsiConstantUrf(new ClientServerObjectKey("FsiConstantUrf")));
      solver.addChild(new FsiStabilizationOption(new ClientServerObjectKey("FsiStabilizationOption")))
          .setSelected(FsiStabilizationOption.Type.CONSTANT_URF);
      assertFalse(solver.hasShellLinearFluidCoupling());
      assertIterableEquals(List.of(solver.getFsiDisplacementConvergenceTolerance(), solver.getFsiConstantUrf()),
          solver.getChildren());
    }
  }
}
