package cache.rx;

import io.reactivex.Observable;
import io.rx_cache2.internal.e_2;

final class VersionReader extends CacheOperation {
    public VersionReader(e_2 cache) {
        super(cache);
    }

    Observable<Integer> readVersion() {
        Integer oldVersion = cache.g("key_cache_version", Integer.class, false, null);
        oldVersion = (oldVersion != null) ? oldVersion : Integer.valueOf(0);
        return Observable.just(oldVersion);
    }

}
