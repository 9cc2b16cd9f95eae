package cache.rx;

import io.rx_cache2.internal.e_2;

abstract class CacheOperation {
    protected final e_2 cache;

    public CacheOperation(e_2 cache) {
        this.cache = cache;
    }
}
