/*
 * Holds one immutable enabled flag; the EvictDynamicKeyFlag subtype changes how CacheParams
 * validates.
 */
package rxcache;

public class DynamicKeyFlag {
    private final boolean enabled;

    public DynamicKeyFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
