/*
 * Emits the cache version stored under key_cache_version, or 0 when none is stored, so on a first
 * run every config with a positive version counts as newer.
 */
package cache.rx;

import io.reactivex.Observable;
import io.rx_cache2.internal.Persistence;

final class VersionReader extends CacheOperation {
    public VersionReader(Persistence cache) {
        super(cache);
    }

    Observable<Integer> readVersion() {
        Integer oldVersion = cache.retrieve("key_cache_version", Integer.class, false, null);
        oldVersion = (oldVersion != null) ? oldVersion : Integer.valueOf(0);
        return Observable.just(oldVersion);
    }

}
