// Stand-in for the host program: a physics continuum, in use when the host sets IN_USE, with its models.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NamedObject;

public class PhysicsContinuum extends NamedObject {

  public static final String IN_USE = "InUse";

  public PhysicsContinuum(ClientServerObjectKey key) {
    super(key);
    addChild(new ModelManager(new ClientServerObjectKey("ModelManager")));
  }

  public ModelManager getModelManager() {
    return (ModelManager) getClientServerObject("ModelManager");
  }

  public boolean inUse() {
    return getBoolean(IN_USE);
  }
}
