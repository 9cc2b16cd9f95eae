/*
 * Stores the version of the last config in its list under the key that VersionReader reads. It
 * emits 1 whether or not anything was written.
 */
package cache.rx;

import rxcache.EvictConfig;

import io.reactivex.Observable;
import io.rx_cache2.internal.Persistence;

import java.util.List;

final class VersionWriter extends CacheOperation {
    private List<EvictConfig> providers;

    public VersionWriter(Persistence cache) {
        super(cache);
    }

    Observable<Integer> writeVersion() {
        if (this.providers != null && !this.providers.isEmpty()) {
            // The last element holds the highest version only because VersionFilter has already
            // sorted this same list in place.
            EvictConfig lastProvider = this.providers.get(this.providers.size() - 1);
            this.cache.save("key_cache_version", lastProvider.getVersion(), false, null);
            return Observable.just(Integer.valueOf(1));
        } else {
            return Observable.just(Integer.valueOf(1));
        }
    }

    VersionWriter setProviders(List<EvictConfig> providers) {
        this.providers = providers;
        return this;
    }
}
