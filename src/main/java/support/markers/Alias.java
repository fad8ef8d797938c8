package support.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Carries TypeLevelMarker and is retained at runtime so reflection can find it.
 */
@Retention(RetentionPolicy.RUNTIME)
@TypeLevelMarker
@Documented
public @interface Alias {

  String value() default "";

}
