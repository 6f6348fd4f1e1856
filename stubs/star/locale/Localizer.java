// Stand-in for the host program: gives the @StarField text of a field of the calling class.
package star.locale;

import star.locale.annotation.StarField;

public final class Localizer {

  private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

  private Localizer() {
  }

  public static String getField(String name) {
    try {
      return WALKER.getCallerClass().getDeclaredField(name).getAnnotation(StarField.class).value();
    } catch (NoSuchFieldException e) {
      throw new IllegalArgumentException(name, e);
    }
  }
}
