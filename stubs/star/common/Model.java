// Stand-in for the host program: a model on a continuum.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Model extends ClientServerObject {

  public Model(ClientServerObjectKey key) {
    super(key);
  }

  public ModelManager getModelManager() {
    return (ModelManager) getParent();
  }
}
