/*
 * Removes cache entries whose stored record names one of the given classes as its data class.
 * setClasses must be called before evictMatching. The scan reads every key in the store, and the
 * key passed at construction is forwarded to each record lookup.
 */
package cache.rx;

import io.reactivex.Observable;
import io.rx_cache2.internal.Record;
import io.rx_cache2.internal.Persistence;

import java.util.Iterator;
import java.util.List;

public final class ClassRecordEvictor {
    private List<Class> classes;

    private final Persistence cache;
    private final String key;

    public ClassRecordEvictor(Persistence cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    /**
     * Compares the record's data class name with each class's getName, and returns false when the
     * list is empty.
     */
    private boolean matchesClass(Record cacheRecord) {
        String className = cacheRecord.getDataClassName();
        Iterator iterator = this.classes.iterator();

        Class aClass;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            aClass = (Class) iterator.next();
        } while (!aClass.getName().equals(className));

        return true;
    }

    public Observable<Integer> evictMatching() {
        // With no classes nothing can match, so the key scan is skipped. Both branches emit 1.
        if (this.classes.isEmpty()) {
            return Observable.just(Integer.valueOf(1));
        } else {
            for (String originalKey : cache.allKeys()) {
                // Retrieval is tried with the flag false first and with true only if that finds
                // nothing. Keys that have no record either way are left alone.
                Record cacheRecord = cache.retrieveRecord(originalKey, false, key);
                if (cacheRecord == null) {
                    cacheRecord = cache.retrieveRecord(originalKey, true, key);
                }

                if (cacheRecord != null && this.matchesClass(cacheRecord)) {
                    cache.evict(originalKey);
                }
            }

            return Observable.just(Integer.valueOf(1));
        }
    }

    public ClassRecordEvictor setClasses(List<Class> classes) {
        this.classes = classes;
        return this;
    }

}
