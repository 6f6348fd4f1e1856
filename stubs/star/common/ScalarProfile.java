// Stand-in for the host program: a profile giving a scalar over a boundary.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarProfile extends ClientServerObject {

  public ScalarProfile(ClientServerObjectKey key) {
    super(key);
  }
}
