/*
 * Enumerated option that selects what is done to the fluid load before it reaches the structure:
 * nothing, or linear ramping and clipping. The nested Type enum gives each choice an integer value
 * and a localized display name. Alongside the selection it stores three properties under string
 * keys: a data exchange frequency, which must be at least 1 unless written through the silent
 * setter, and two boolean switches for reporting net force and applying net force conservation.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.NeoErrorManager;
import star.base.neo.SerializableEnum;
import star.base.neo.UserException;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "FSI Fluid Load Control Option", hint = "Method to apply to fluid load before passing to structure", visualId = "BoundaryConditionNodeIcon")
public class FluidLoadControlOption extends EnumeratedOption<FluidLoadControlOption.Type> {
  
  /**
   * Public key under which the exchange frequency is read and written with getInt and set.
   */
  public static final String DATA_EXCHANGE_FREQUENCY_TAG = "FsiDataExchangeFrequency";

  @StarField("Minimum data exchange frequency is 1")
  private static final String EXCHANGE_FREQUENCY_ERROR_TAG = Localizer.getField("EXCHANGE_FREQUENCY_ERROR_TAG");

  public static enum Type implements Localizable, SerializableEnum {
    @StarField("None")
    NONE(0),
    @StarField("Linear Ramp & Clipping")
    LINEAR_RAMP_CLIPPING(1);

    private final int value;
    private final String presentationName;

    Type(int value) {
      this.value = value;
      // The display name is looked up once per constant, when the enum is initialised, using the
      // constant's name as the key. This ties it to the @StarField text above each constant.
      this.presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return this.value;
    }

    public String getPresentationName() {
      return presentationName;
    }
  }
  
  /**
   * Integer constants equal to the values of Type.NONE and Type.LINEAR_RAMP_CLIPPING.
   */
  @Deprecated
  public static final int NONE = 0;
  @Deprecated
  public static final int LINEAR_RAMP_CLIPPING = 1;

  public FluidLoadControlOption(ClientServerObjectKey key) {
    super(key);
  }
  
  @Override
  @StarBeanProperty(display = "Method", hint = "Method to apply to fluid load before passing to structure")
  public EnumeratedOptionInput<Type> getSelectedInput() {
    // Delegates to the superclass; the override exists to carry the bean property annotation for
    // the Method entry.
    return super.getSelectedInput();
  }
  
  @StarBeanProperty(display = "Data Exchange Frequency", hint = "Number of inner iterations between fluid/structure data exchange", index = 2, hidden = true)
  public int getFsiDataExchangeFrequency() {
    return getInt(DATA_EXCHANGE_FREQUENCY_TAG);
  }

  public void setFsiDataExchangeFrequency(int newValue) {
    // Values below 1 are reported and not stored: 0 and -3 are rejected, while 1 and 5 are
    // written.
    if (newValue < 1) {
      NeoErrorManager.getSingleton().notify(new UserException(EXCHANGE_FREQUENCY_ERROR_TAG));
    } else {
      set(DATA_EXCHANGE_FREQUENCY_TAG, newValue);
    }
  }

  /**
   * Writes the value directly, without the at-least-1 check done by setFsiDataExchangeFrequency.
   */
  public void setFsiDataExchangeFrequencySilently(int newValue) {
    set(DATA_EXCHANGE_FREQUENCY_TAG, newValue);
  }
  
  @StarBeanProperty(display = "Report Net Force", hint = "Enable/disable report of net force", index = 3)
  public boolean getReportNetForceEnabled() {
    // These two switches use literal keys rather than constants, so each getter and its setter
    // must spell the key the same way.
    return getBoolean("ReportNetForceEnabled");
  }

  public void setReportNetForceEnabled(boolean newValue) {
    set("ReportNetForceEnabled", newValue);
  }
  
  @StarBeanProperty(display = "Apply Net Force Conservation", hint = "Enable/disable net force conservation for this interface", index = 4, hidden = true)
  public boolean getApplyNetForceConservationEnabled() {
    return getBoolean("ApplyNetForceConservationEnabled");
  }

  public void setApplyNetForceConservationEnabled(boolean newValue) {
    set("ApplyNetForceConservationEnabled", newValue);
  }

}
