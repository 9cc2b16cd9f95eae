/*
 * Selects the eviction configs whose version is above the stored cache version and emits them as a
 * new list in ascending version order. configure must supply the version and the list first.
 */
package cache.rx;

import rxcache.EvictConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class VersionFilter {
    private int version;
    private List<EvictConfig> providers;

    VersionFilter() {
    }

    public Observable<List<EvictConfig>> filterNewer() {
        if (this.providers != null && !this.providers.isEmpty()) {
            // Sorts the caller's list in place, so the same list held by CacheMigrator, which
            // VersionWriter reads later, is reordered too.
            Collections.sort(this.providers, new Comparator<EvictConfig>() {
                public int compare(EvictConfig oldProvider, EvictConfig newProvider) {
                    return oldProvider.getVersion() - newProvider.getVersion();
                }
            });
            List<EvictConfig> filteredProviders = new ArrayList();
            Iterator iterator = this.providers.iterator();

            while (iterator.hasNext()) {
                EvictConfig provider = (EvictConfig) iterator.next();
                // Only strictly newer configs are kept: with a stored version of 2 and versions 3,
                // 1, 2, the list sorts to 1, 2, 3 and only 3 is kept.
                if (this.version < provider.getVersion()) {
                    filteredProviders.add(provider);
                }
            }

            return Observable.just(filteredProviders);
        } else {
            return Observable.just(new ArrayList());
        }
    }

    VersionFilter configure(int version, List<EvictConfig> providers) {
        this.version = version;
        this.providers = providers;
        return this;
    }
}
