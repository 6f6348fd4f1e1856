/*
 * Defines the selectable fluid–solid coupling methods as a flexible enumerated option. Each Type
 * constant carries a stable integer code and a localized display name.
 */
package star.partitionedcoupling;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.FlexibleEnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;

@StarBean(display = "Fluid Solid Coupling",
  hint = "Method to couple fluid to solid",
  visualId="BoundaryConditionNodeIcon")
public class FsiCouplingOption extends FlexibleEnumeratedOption<FsiCouplingOption.Type> {
	public FsiCouplingOption(ClientServerObjectKey clientKey) {
		super(clientKey);
	}

	/**
	 * The integer codes run 0 to 3 in declaration order and are what SerializableEnum lookups
	 * match. For example, 2 resolves to ONEWAYLINEAR.
	 */
	public static enum Type implements Localizable, SerializableEnum {
		@StarField("Two Way")
		TWOWAY(0),
		@StarField("One Way")
		ONEWAY(1),
		@StarField("One Way - Linear")
		ONEWAYLINEAR(2),
		@StarField("Uncoupled")
		NONE(3);

		private final int value;
		private final String presentationName;

		private Type(int value) {
			this.value = value;
			// The display text is resolved once per constant when the enum initialises, keyed by
			// the constant's name, such as "NONE".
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
