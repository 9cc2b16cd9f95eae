/*
 * Runtime-retained method annotation giving a cache lifetime as an amount and a unit; duration 5
 * with TimeUnit.MINUTES means five minutes.
 */
package rxcache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheDuration {
    long duration();

    TimeUnit timeUnit();
}
