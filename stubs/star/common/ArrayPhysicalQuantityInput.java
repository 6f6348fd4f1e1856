// Stand-in for the host program: the property-sheet value of an array quantity; prints its components.
package star.common;

import star.base.neo.StringVector;

public class ArrayPhysicalQuantityInput {

  final double[] components;
  StringVector labels;

  public ArrayPhysicalQuantityInput(double... components) {
    this.components = components.clone();
  }

  public int getSize() {
    return components.length;
  }

  public double getComponent(int i) {
    return components[i];
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder("[");
    for (int i = 0; i < components.length; i++) {
      text.append(i == 0 ? "" : ", ").append(labels == null ? "" : labels.get(i) + "=").append(components[i]);
    }
    return text.append("]").toString();
  }
}
