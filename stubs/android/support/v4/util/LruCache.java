// Stand-in for the support library's android.support.v4.util.LruCache (served only by Google's repository): the served
// priority job queue (android-priority-jobqueue 2.0.1, which runs the app's uploads) is built against the support
// library and caches its stored jobs in this class. It is the AndroidX class under the support name.
package android.support.v4.util;

public class LruCache<K, V> extends androidx.collection.LruCache<K, V> {

    public LruCache(int maxSize) {
        super(maxSize);
    }
}
