// Stand-in for the host program: a solver of a simulation.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Solver extends ClientServerObject {

  public Solver(ClientServerObjectKey key) {
    super(key);
  }

  /** Solver manager, then simulation. */
  public Simulation getSimulation() {
    return (Simulation) getParent().getParent();
  }
}
