// Stand-in for the host program: an error caused by the user's input.
package star.base.neo;

public class UserException extends Exception {

  public UserException(String message) {
    super(message);
  }
}
