/*
 * Immutable pairing of a version number with an array of classes. getEvictClasses returns the
 * array stored at construction itself, so changes made through it are seen by every holder.
 */
package rxcache;

public final class EvictConfig {
    private final int version;
    private final Class[] evictClasses;

    public EvictConfig(int version,Class[] evictClasses) {
        this.version = version;
        this.evictClasses = evictClasses;
    }
    public Class[] getEvictClasses() {
        return evictClasses;
    }

    public int getVersion() {
        return version;
    }
}
