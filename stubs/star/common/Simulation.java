// Stand-in for the host program: a simulation, holding its continua and solvers.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Simulation extends ClientServerObject {

  public Simulation(ClientServerObjectKey key) {
    super(key);
    addChild(new ContinuumManager(new ClientServerObjectKey("ContinuumManager")));
    addChild(new SolverManager(new ClientServerObjectKey("SolverManager")));
  }

  public ContinuumManager getContinuumManager() {
    return (ContinuumManager) getClientServerObject("ContinuumManager");
  }

  public SolverManager getSolverManager() {
    return (SolverManager) getClientServerObject("SolverManager");
  }
}
