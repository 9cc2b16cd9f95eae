/*
 * Runs a one-shot cache migration: it reads the stored cache version, keeps the eviction configs
 * newer than it, gathers their classes, evicts every record whose data class is among them, then
 * stores the newest config version. Each step emits a single value through Observable.just, and
 * the steps are chained with flatMap. The helpers are fields that are set up through setters just
 * before each step, so the state passed between steps lives in them. The chain ends by emitting 1.
 */
package cache.rx;

import rxcache.EvictConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.internal.Persistence;

import java.util.List;

public final class CacheMigrator {
    private final ClassCollector classCollector = new ClassCollector();
    private final VersionReader versionReader;
    private final VersionFilter versionFilter;
    private final List<EvictConfig> providers;
    private final VersionWriter versionWriter;
    private final ClassRecordEvictor recordEvictor;

    /**
     * The list passed here is later sorted in place by VersionFilter. The key is used only by the
     * evictor, which forwards it to every record lookup.
     */
    public CacheMigrator(Persistence cache, List<EvictConfig> providers, String key) {
        this.versionReader = new VersionReader(cache);
        this.versionFilter = new VersionFilter();
        this.providers = providers;
        this.versionWriter = new VersionWriter(cache);
        this.recordEvictor = new ClassRecordEvictor(cache, key);
    }

    public Observable<Integer> runMigration() {
        // readVersion reads the cache as soon as runMigration is called. The later steps run only
        // when the returned Observable is subscribed.
        return this.versionReader.readVersion().flatMap(new Function<Integer, ObservableSource<List<EvictConfig>>>() {
            public ObservableSource<List<EvictConfig>> apply(Integer version) throws Exception {
                return CacheMigrator.this.versionFilter.configure(version, CacheMigrator.this.providers).filterNewer();
            }
        }).flatMap(new Function<List<EvictConfig>, ObservableSource<List<Class>>>() {
            public ObservableSource<List<Class>> apply(List<EvictConfig> newProviders) throws Exception {
                return CacheMigrator.this.classCollector.setProviders(newProviders).collectClasses();
            }
        }).flatMap(new Function<List<Class>, ObservableSource<Integer>>() {
            public ObservableSource<Integer> apply(List<Class> classes) throws Exception {
                return CacheMigrator.this.recordEvictor.setClasses(classes).evictMatching();
            }
        }).flatMap(new Function<Integer, ObservableSource<Integer>>() {
            public ObservableSource<Integer> apply(Integer oneOrZero) throws Exception {
                // The evictor's value is ignored. The writer gets the full providers list, whose
                // last element is the highest version because VersionFilter sorted this same list.
                return CacheMigrator.this.versionWriter.setProviders(CacheMigrator.this.providers).writeVersion();
            }
        });
    }

}
