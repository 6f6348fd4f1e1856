/*
 * Holds the lower and upper under-relaxation factor bounds for the Aitken adaptive method as two
 * double properties stored under string keys. Each setter first requires the new value to lie in
 * (0,1], then checks it against the other bound as currently stored, so that lower never exceeds
 * upper. A rejected value is passed to NeoErrorManager as a UserException and set is not called,
 * so the stored bound keeps its old value. Because each check reads the other stored bound, the
 * order of calls matters when both bounds move.
 */
package star.partitionedcoupling;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Aitken Urf Bounds", hint = "Lower and upper bounds for Aitkens (adaptive) urf method", visualId = "BoundaryConditionNodeIcon")
public class AitkensUrfBounds extends ClientServerObject {

  /**
   * Property keys used by getDouble and set; getter and setter of each bound must use the same
   * key.
   */
  public static final String PROP_LOWER_BOUND = "LowerBound";
  public static final String PROP_UPPER_BOUND = "UpperBound";

  @StarField("The value of the URF must be in the range (0,1].")
  private static final String MINMAX_URF_ERROR_TAG = Localizer.getField("MINMAX_URF_ERROR_TAG");
  @StarField("The lower bound URF cannot be greater than the upper bound value.")
  private static final String LOWER_BOUND_URF_ERROR_TAG = Localizer.getField("LOWER_BOUND_URF_ERROR_TAG");
  @StarField("The upper bound URF cannot be smaller than the lower bound value.")
  private static final String UPPER_BOUND_URF_ERROR_TAG = Localizer.getField("UPPER_BOUND_URF_ERROR_TAG");

  public AitkensUrfBounds(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * 
   * @return The lower bound used when the adaptive method is selected
   */

  @StarBeanProperty(display = "Urf Lower Bound", hint = "Minimum under-relaxation factor for adaptive (Aitken) method")
  @StarBeanBounded(min = 0., max = 1., includeMin = false)
  public double getLowerBound() {
    return getDouble(PROP_LOWER_BOUND);
  }

  public void setLowerBound(double newValue) {
    // Range check comes first: 0 and 1.5 both give the range error, while 1.0 passes because the
    // upper end is inclusive.
    if (newValue > 1. || newValue <= 0.) {
      NeoErrorManager.getSingleton().notify(new UserException(MINMAX_URF_ERROR_TAG));
    } else if (!(newValue > getUpperBound())) {
      this.set(PROP_LOWER_BOUND, newValue);
    } else {
      NeoErrorManager.getSingleton().notify(new UserException(LOWER_BOUND_URF_ERROR_TAG));
    }
  }

  /**
   * 
   * @return The upper bound used when the adaptive method is selected
   */

  @StarBeanProperty(display = "Urf Upper Bound", hint = "Maximum under-relaxation factor for adaptive (Aitken) method")
  @StarBeanBounded(min = 0., max = 1., includeMin = false)
  public double getUpperBound() {
    return getDouble(PROP_UPPER_BOUND);
  }

  public void setUpperBound(double newValue) {
    if (newValue > 1. || newValue <= 0.) {
      NeoErrorManager.getSingleton().notify(new UserException(MINMAX_URF_ERROR_TAG));
    } else if (!(newValue < getLowerBound())) {
      this.set(PROP_UPPER_BOUND, newValue);
    } else {
      NeoErrorManager.getSingleton().notify(new UserException(UPPER_BOUND_URF_ERROR_TAG));
    }
  }
}
