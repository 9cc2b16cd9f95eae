/*
 * Runtime annotation pairing a version number with the classes to evict; EvictProviders groups
 * several of them.
 */
package rxcache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Evict {
    Class[] evictClasses();

    int version();
}
