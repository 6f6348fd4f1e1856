/*
 * Iteration-based counterpart of the time-ramped load settings: the ramp runs between a start and
 * an end iteration, held as plain int properties, and the clipping triple [p_max, p_min,
 * shear_max] is an array-valued child. The start must be non-negative. The end is checked against
 * the start already stored, so the start should be set first. The clipping setter applies the same
 * size, pressure-order and shear-sign checks as FluidLoadLinearRampAndClipping. Every rejection is
 * reported as a UserException, and nothing is stored.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.StringVector;
import star.base.neo.UserException;
import star.common.ArrayPhysicalQuantity;
import star.common.ArrayPhysicalQuantityInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

/**
 * Provides the ability to specify linear ramping of fluid surface load values and clipping of min/max traction
 * and pressure values.
 */

@StarBean(display = "FSI Fluid Load Linear Ramp & Clipping", hint = "Linear ramping of fluid load & clipping of min/max traction and pressure values", visualId = "BoundaryConditionNodeIcon")
public class FluidLoadLinearRampAndClippingWithSteadyModel extends ClientServerObject {

  /**
   * The iteration keys name int properties read with getInt; the clipping key names a child object
   * fetched with getClientServerObject.
   */
  public static final String START_ITERATION_TAG = "StartIteration";
  public static final String END_ITERATION_TAG = "EndIteration";
  public static final String TRACTION_CLIP_ARRAY_TAG = "TractionClippingArray";

  @StarField("The specified maximum pressure, p_max, must be greater the specified minimum pressure, p_min")
  private static final String TRACTION_CLIPPING_ERROR_TAG = Localizer.getField("TRACTION_CLIPPING_ERROR_TAG");
  @StarField("The specified maximum shear traction magnitude, shear_max, cannot be negative")
  private static final String SHEAR_TRACTION_CLIP_ERROR_TAG = Localizer.getField("SHEAR_TRACTION_CLIP_ERROR_TAG");
  @StarField("Starting iteration value must be greater than or equal zero.")
  private static final String START_ITERATION_ERROR_TAG = Localizer.getField("START_ITERATION_ERROR_TAG");
  @StarField("Ending iteration value must be greater than starting value")
  private static final String END_ITERATION_ERROR_TAG = Localizer.getField("END_ITERATION_ERROR_TAG");
  @StarField("Three numeric values are required for the traction clipping parameters")
  private static final String CLIPPING_NUMCOMP_ERROR_TAG = Localizer.getField("CLIPPING_NUMCOMP_ERROR_TAG");
  @StarField("3D vector values are required for the alternate traction parameters")
  private static final String TRACTION_NUMCOMP_ERROR_TAG = Localizer.getField("TRACTION_NUMCOMP_ERROR_TAG");

  public FluidLoadLinearRampAndClippingWithSteadyModel(ClientServerObjectKey key) {
    super(key);
  }

  @StarBeanProperty(expert = true, display = "Start Iteration", hint = "Iteration on which to begin ramping")
  public int getStartIteration() {
    return getInt(START_ITERATION_TAG);
  }

  public void setStartIteration(int newValue) {
    // Only negative values are refused: -1 is rejected, while 0 is stored.
    if (newValue < 0) {
      NeoErrorManager.getSingleton().notify(new UserException(START_ITERATION_ERROR_TAG));
    } else {
      set(START_ITERATION_TAG, newValue);
    }
  }

  @StarBeanProperty(expert = true, display = "End Iteration", hint = "Iteration on which to end ramping")
  public int getEndIteration() {
    return getInt(END_ITERATION_TAG);
  }

  public void setEndIteration(int newValue) {
    // The end must be strictly after the stored start: with start 5, an end of 5 is rejected and 6
    // is stored. With start 20, an end of 10 is refused even if the start is about to be lowered.
    if (newValue <= getStartIteration()) {
      NeoErrorManager.getSingleton().notify(new UserException(END_ITERATION_ERROR_TAG));
    } else {
      set(END_ITERATION_TAG, newValue);
    }
  }

  @StarBeanProperty(expert = true, display = "Traction Clipping Parameters", hint = "Limiting values [max pressure, min pressure, max shear magnitude] of fluid load", index = 3)
  public ArrayPhysicalQuantityInput getTractionClippingArrayInput() {
    StringVector labels = new StringVector();
    labels.add("p_max");
    labels.add("p_min");
    labels.add("shear_max");
    return getTractionClippingArray().getInput(labels);
  }

  /**
   * Checks run in this order: three components, then p_max > p_min, then shear_max >= 0. For
   * example, [8,2,0] is stored and [8,8,1] is refused.
   */
  public void setTractionClippingArrayInput(ArrayPhysicalQuantityInput v) {
    if (v.getSize() != 3) {
      NeoErrorManager.getSingleton().notify(new UserException(CLIPPING_NUMCOMP_ERROR_TAG));
    } else if (v.getComponent(0) <= v.getComponent(1)) {
      NeoErrorManager.getSingleton().notify(new UserException(TRACTION_CLIPPING_ERROR_TAG));
    } else if (v.getComponent(2) <  0.) {
      NeoErrorManager.getSingleton().notify(new UserException(SHEAR_TRACTION_CLIP_ERROR_TAG));
    } else {
      getTractionClippingArray().setInput(v);
      firePropertyChange("TractionClippingArrayInput");
    }
  }

  public ArrayPhysicalQuantity getTractionClippingArray() {
    return (ArrayPhysicalQuantity) getClientServerObject(TRACTION_CLIP_ARRAY_TAG);
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // Only the clipping array is a child here; the start and end iterations are plain properties,
    // so everything else goes to the superclass.
    String j = asJournalSymbol() + ".";
    if (child == getTractionClippingArray()) {
      j += "getTractionClippingArray()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }

}
