// Stand-in for RxCache (not served by Maven Central): only the members this app calls.
package io.rx_cache2.internal;

import java.util.List;

/** Key-value store behind the cache, as the app's migration code uses it. */
public interface Persistence {
    void save(String key, Object data, boolean isEncrypted, String encryptKey);

    Record retrieveRecord(String key, boolean isEncrypted, String encryptKey);

    <T> T retrieve(String key, Class<T> clazz, boolean isEncrypted, String encryptKey);

    void evict(String key);

    List<String> allKeys();
}
