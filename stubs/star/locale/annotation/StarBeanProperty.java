// Stand-in for the host program: marks a getter as a property of the host's property sheet.
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {
  String display();

  String hint();

  String link() default "";

  int index() default 0;

  boolean hidden() default false;

  boolean expert() default false;

  boolean readOnly() default false;
}
