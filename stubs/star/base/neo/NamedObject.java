// Stand-in for the host program: an object the user sees by name.
package star.base.neo;

public class NamedObject extends ClientServerObject {

  public NamedObject(ClientServerObjectKey key) {
    super(key);
  }
}
