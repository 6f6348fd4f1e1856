// Stand-in for the host program: a way a profile gets its values.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ProfileMethod extends ClientServerObject {

  public ProfileMethod(ClientServerObjectKey key) {
    super(key);
  }
}
