/*
 * Base for cache helpers that need the Persistence store, which subclasses read directly from the
 * field.
 */
package cache.rx;

import io.rx_cache2.internal.Persistence;

abstract class CacheOperation {
    protected final Persistence cache;

    public CacheOperation(Persistence cache) {
        this.cache = cache;
    }
}
