// Stand-in for the host program: the continua of a simulation, added as its children.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ContinuumManager extends ClientServerObject {

  public ContinuumManager(ClientServerObjectKey key) {
    super(key);
  }

  public Collection<ClientServerObject> getObjects() {
    return getClientServerObjects();
  }
}
