// Stand-in for RxCache (not served by Maven Central): only the members this app calls.
package io.rx_cache2;

/** Where a cached reply came from. */
public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
