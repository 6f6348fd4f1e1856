// Stand-in for the host program: the text of a field or enum constant, read by star.locale.Localizer.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarField {
  String value();
}
