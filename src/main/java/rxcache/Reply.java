/*
 * Immutable result wrapper carrying the data, the rx_cache2 Source it came from, and whether it
 * was encrypted.
 */
package rxcache;

import io.rx_cache2.Source;

public final class Reply<T> {
    private final T data;
    private final Source source;
    /**
     * The flag has no getter and is exposed only through toString.
     */
    private final boolean encrypted;

    public Reply(T data, Source source, boolean encrypted) {
        this.data = data;
        this.source = source;
        this.encrypted = encrypted;
    }
    public T getData() {
        return data;
    }

    public Source getSource() {
        return source;
    }

    @Override
    public String toString() {
        // Prints data through its own toString, and the flag appears under the label isEncrypted.
        return "Reply{" +
                "data=" + data +
                ", source=" + source +
                ", isEncrypted=" + encrypted +
                '}';
    }
}
