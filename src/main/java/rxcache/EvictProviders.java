/*
 * Runtime-retained type annotation grouping several Evict entries on one class.
 */
package rxcache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EvictProviders {
    Evict[] value();
}
