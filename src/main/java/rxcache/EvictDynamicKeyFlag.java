/*
 * Subtype of DynamicKeyFlag that makes CacheParams require a non-empty dynamic key.
 */
package rxcache;

public class EvictDynamicKeyFlag extends DynamicKeyFlag {
    public EvictDynamicKeyFlag(boolean enabled) {
        super(enabled);
    }
}
