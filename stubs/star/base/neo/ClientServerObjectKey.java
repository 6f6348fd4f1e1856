// Stand-in for the host program: the handle the host gives each object it creates; its name is the key a
// parent finds the object under, and a top object's journal symbol.
package star.base.neo;

public class ClientServerObjectKey {

  private final String name;

  public ClientServerObjectKey(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
