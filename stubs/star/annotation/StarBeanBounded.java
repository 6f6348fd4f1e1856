// Stand-in for the host program: the range the host's property sheet shows for a number.
package star.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanBounded {
  double min();

  double max() default Double.MAX_VALUE;

  boolean includeMin() default true;
}
