// Stand-in for the host program: the solvers of a simulation, added as its children.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class SolverManager extends ClientServerObject {

  public SolverManager(ClientServerObjectKey key) {
    super(key);
  }

  public Solver getSolver(Class<?> type) {
    for (ClientServerObject solver : getClientServerObjects()) {
      if (type.isInstance(solver)) {
        return (Solver) solver;
      }
    }
    return null;
  }
}
