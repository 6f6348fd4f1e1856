// Stand-in for the host program: the property-sheet value of a scalar quantity; prints its value.
package star.common;

public class ScalarPhysicalQuantityInput {

  private final double value;

  public ScalarPhysicalQuantityInput(double value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
