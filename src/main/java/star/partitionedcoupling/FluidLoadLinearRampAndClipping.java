/*
 * Holds the ramping and clipping settings for the fluid load as two array-valued child objects: a
 * time ramp [t_zero, t_couple] and a clipping triple [p_max, p_min, shear_max]. Each getter wraps
 * its child's input with component labels in that order. Each setter checks the component count
 * first and then the value rules. Only if every check passes does it store the input and fire a
 * property change named after the bean property. Otherwise it reports a UserException and leaves
 * the child untouched. journalChild maps each array child back to its accessor for journaling.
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
public class FluidLoadLinearRampAndClipping extends ClientServerObject {

  /**
   * Keys of the two ArrayPhysicalQuantity children fetched with getClientServerObject.
   */
  public static final String TIME_RAMP_ARRAY_TAG = "TimeRampingArray";
  public static final String TRACTION_CLIP_ARRAY_TAG = "TractionClippingArray";

  @StarField("The specified maximum pressure, p_max, must be greater the specified minimum pressure, p_min")
  private static final String TRACTION_CLIPPING_ERROR_TAG = Localizer.getField("TRACTION_CLIPPING_ERROR_TAG");
  @StarField("The specified maximum shear traction magnitude, shear_max, cannot be negative")
  private static final String SHEAR_TRACTION_CLIP_ERROR_TAG = Localizer.getField("SHEAR_TRACTION_CLIP_ERROR_TAG");
  @StarField("The pressure ramping time values must be non-negative and monotonically increasing.")
  private static final String TIME_RAMPING_ERROR_TAG = Localizer.getField("TIME_RAMPING_ERROR_TAG");
  @StarField("Two numeric values are required for the time ramping parameters")
  private static final String TIME_RAMP_NCOMP_ERROR_TAG = Localizer.getField("TIME_RAMP_NCOMP_ERROR_TAG");
  @StarField("Three numeric values are required for the traction clipping parameters")
  private static final String CLIPPING_NUMCOMP_ERROR_TAG = Localizer.getField("CLIPPING_NUMCOMP_ERROR_TAG");
  @StarField("3D vector values are required for the alternate traction parameters")
  private static final String TRACTION_NUMCOMP_ERROR_TAG = Localizer.getField("TRACTION_NUMCOMP_ERROR_TAG");

  public FluidLoadLinearRampAndClipping(ClientServerObjectKey key) {
    super(key);
  }

  @StarBeanProperty(expert = true, display = "Time Ramping Parameters", hint = "[Start time, End time] to ramp fluid load from zero to the actual load", index = 2)
  public ArrayPhysicalQuantityInput getTimeRampingArrayInput() {
    // Label order fixes the meaning of the indices: component 0 is t_zero and component 1 is
    // t_couple, as the setter's checks assume.
    StringVector labels = new StringVector();
    labels.add("t_zero");
    labels.add("t_couple");
    return getTimeRampingArray().getInput(labels);
  }

  public void setTimeRampingArrayInput(ArrayPhysicalQuantityInput v) {
    // The size check runs first, so the value checks only read components 0 and 1 of a
    // two-component input. Then the start must be non-negative and no later than the end. [0,2]
    // and [1,1] pass, [3,2] fails on order and [-1,2] fails on sign.
    if (v.getSize() != 2) {
      NeoErrorManager.getSingleton().notify(new UserException(TIME_RAMP_NCOMP_ERROR_TAG));
    } else if (v.getComponent(0) > v.getComponent(1) || v.getComponent(0) < 0.) {
      NeoErrorManager.getSingleton().notify(new UserException(TIME_RAMPING_ERROR_TAG));
    } else {
      // Stores the input and then fires the change; a rejected input does neither.
      getTimeRampingArray().setInput(v);
      firePropertyChange("TimeRampingArrayInput");
    }
  }

  public ArrayPhysicalQuantity getTimeRampingArray() {
    return (ArrayPhysicalQuantity) getClientServerObject(TIME_RAMP_ARRAY_TAG);
  }

  @StarBeanProperty(expert = true, display = "Traction Clipping Parameters", hint = "Limiting values [max pressure, min pressure, max shear magnitude] of fluid load", index = 3)
  public ArrayPhysicalQuantityInput getTractionClippingArrayInput() {
    StringVector labels = new StringVector();
    labels.add("p_max");
    labels.add("p_min");
    labels.add("shear_max");
    return getTractionClippingArray().getInput(labels);
  }

  public void setTractionClippingArrayInput(ArrayPhysicalQuantityInput v) {
    // Component count comes first, then p_max must be strictly greater than p_min, then shear_max
    // must be non-negative. [10,10,0] fails the pressure check, [10,5,-1] fails the shear check
    // and [10,5,0] is accepted, since zero shear is allowed.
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
    // Matching is by identity. For the clipping child the result is the journal symbol followed by
    // ".getTractionClippingArray()". Other children use the superclass string in full.
    String j = asJournalSymbol() + ".";
    if (child == getTractionClippingArray()) {
      j += "getTractionClippingArray()";
    } else if (child == getTimeRampingArray()) {
      j += "getTimeRampingArray()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }

}
