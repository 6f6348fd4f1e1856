// Stand-in for the host program: shows errors to the user; standard error is the stand-in's screen.
package star.base.neo;

public class NeoErrorManager {

  private static final NeoErrorManager SINGLETON = new NeoErrorManager();

  public static NeoErrorManager getSingleton() {
    return SINGLETON;
  }

  public void notify(UserException e) {
    System.err.println(e.getMessage());
  }
}
