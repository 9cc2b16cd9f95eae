/*
 * Immutable settings for one cache request: the key, optional dynamic and group keys, lifetime,
 * expiry, encryption and eviction flags, and the Observable that loads fresh data. The constructor
 * stores every argument and only then validates, so no instance exists whose evicting dynamic-key
 * flag lacks a dynamic key.
 */
package rxcache;

import io.reactivex.Observable;

public final class CacheParams {

    private final boolean evictAll;
    private final boolean encrypted;
    private final boolean expirable;
    private final String key;
    private final String dynamicKey;
    private final String groupKey;
    /**
     * Raw Observable, so the element type is not checked here.
     */
    private final Observable loader;
    private final DynamicKeyFlag dynamicKeyFlag;
    /**
     * The boxed useExpiredData and lifeTime are stored as given and may be null; no default is
     * filled in.
     */
    private final Boolean useExpiredData;
    private final Long lifeTime;

    public CacheParams(String key, Boolean useExpiredData, Long lifeTime, boolean expirable,boolean encrypted, boolean evictAll, String dynamicKey, String groupKey, Observable loader, DynamicKeyFlag dynamicKeyFlag) {
        this.key = key;
        this.useExpiredData = useExpiredData;
        this.lifeTime = lifeTime;
        this.expirable = expirable;
        this.encrypted = encrypted;
        this.evictAll = evictAll;
        this.dynamicKey = dynamicKey;
        this.groupKey = groupKey;
        this.loader = loader;
        this.dynamicKeyFlag = dynamicKeyFlag;
        // Runs last because it reads the fields through getters, and a failure means the object is
        // never returned.
        validate();
    }

    private void validate() {

       DynamicKeyFlag keyFlag =  getDynamicKeyFlag();
        // Only EvictDynamicKeyFlag and its subclasses are checked, whatever their enabled value; a
        // plain DynamicKeyFlag or null skips the check.
        if (getDynamicKeyFlag() instanceof EvictDynamicKeyFlag){
            // An empty dynamicKey throws; for example, key "user" with "" gives "user
            // EvictDynamicKey was provided...". A null dynamicKey throws NullPointerException
            // instead.
            if (getDynamicKey().isEmpty()) {
                throw new IllegalArgumentException(key + " EvictDynamicKey was provided but not was provided any DynamicKey");
            }
        }
    }

    public DynamicKeyFlag getDynamicKeyFlag() {
        return dynamicKeyFlag;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public Long getLifeTime() {
        return lifeTime;
    }

    public Observable getLoader() {
        return loader;
    }

    public String getKey() {
        return key;
    }

    public boolean isEvictAll() {
        return evictAll;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isExpirable() {
        return expirable;
    }

    public Boolean getUseExpiredData() {
        return useExpiredData;
    }
}
