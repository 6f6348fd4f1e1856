/*
 * Lets the user pick the kind of under-relaxation, constant or Aitkens, as an enumerated option
 * over the nested Type. The selected input is re-exposed so it carries its own property
 * annotation. The older integer constants remain alongside the enum.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "FSI Under-Relaxation Option",
    hint = "Method to select the kind of under-relaxation",
    visualId="BoundaryConditionNodeIcon")
public class FsiUnderRelaxationOption extends EnumeratedOption<FsiUnderRelaxationOption.Type> {
  /**
   * These legacy codes equal the matching Type values: CONSTANT is 0 and AITKENS is 1.
   */
  @Deprecated
  public final static int CONSTANT = 0;
  @Deprecated
  public final static int AITKENS = 1;

  public FsiUnderRelaxationOption(ClientServerObjectKey clientKey) {
    super(clientKey);
  }

  @Override
  @StarBeanProperty(display="Method",
      hint="Method to select under-relaxation")
  public EnumeratedOptionInput<Type> getSelectedInput() {
    return super.getSelectedInput();
  }

  /**
   * Unlike FsiCouplingOption, this option extends EnumeratedOption rather than
   * FlexibleEnumeratedOption.
   */
  public static enum Type implements Localizable, SerializableEnum {
    @StarField("Constant") CONSTANT(0), 
    @StarField("Aitkens") AITKENS(1)
    ;
    
    private final int value;
    private final String presentationName;
    
    private Type(int value) {
      this.value = value;
      // The display name is looked up once per constant, keyed by its name, such as "AITKENS".
      this.presentationName = Localizer.getField(this.name());
    }
    
    public int getValue() {
      return this.value;
    }

    public String getPresentationName() {
      return this.presentationName;
    }
  }
}
