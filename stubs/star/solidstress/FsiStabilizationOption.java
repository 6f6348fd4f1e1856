// Stand-in for the host program: the stabilization method of the structure-to-fluid coupling.
package star.solidstress;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;

@StarBean(display = "FSI Stabilization Option", hint = "Method for stabilization of the FSI problem")
public class FsiStabilizationOption extends EnumeratedOption<FsiStabilizationOption.Type> {

  public FsiStabilizationOption(ClientServerObjectKey key) {
    super(key);
  }

  public enum Type implements Localizable, SerializableEnum {
    @StarField("Constant Under-Relaxation")
    CONSTANT_URF(0),
    @StarField("None")
    NONE(1);

    private final int value;
    private final String presentationName;

    Type(int value) {
      this.value = value;
      this.presentationName = Localizer.getField(name());
    }

    public int getValue() {
      return value;
    }

    public String getPresentationName() {
      return presentationName;
    }
  }
}
