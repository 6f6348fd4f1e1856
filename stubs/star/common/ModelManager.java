// Stand-in for the host program: the models of a continuum, added as its children.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ModelManager extends ClientServerObject {

  public ModelManager(ClientServerObjectKey key) {
    super(key);
  }

  /** The model of that class, or null. */
  public Model hasModel(Class<?> type) {
    for (ClientServerObject model : getClientServerObjects()) {
      if (type.isInstance(model)) {
        return (Model) model;
      }
    }
    return null;
  }

  /** Continuum, then continuum manager, then simulation. */
  public Simulation getSimulation() {
    return (Simulation) getParent().getParent().getParent();
  }
}
