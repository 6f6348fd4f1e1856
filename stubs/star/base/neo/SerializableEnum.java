// Stand-in for the host program: an enum stored by its integer value.
package star.base.neo;

public interface SerializableEnum {
  int getValue();

  class Utils {
    /** The constant of the enum class whose value is the one given, or null. */
    public static SerializableEnum getElement(Class<?> enumClass, int value) {
      for (Object element : enumClass.getEnumConstants()) {
        if (((SerializableEnum) element).getValue() == value) {
          return (SerializableEnum) element;
        }
      }
      return null;
    }
  }
}
