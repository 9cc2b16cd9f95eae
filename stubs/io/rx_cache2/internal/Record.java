// Stand-in for RxCache (not served by Maven Central): only the members this app calls.
package io.rx_cache2.internal;

/** One stored cache entry: the data and the name of its class. */
public class Record<T> {
    private final T data;
    private final String dataClassName;

    public Record(T data) {
        this.data = data;
        this.dataClassName = data == null ? null : data.getClass().getName();
    }

    public T getData() {
        return data;
    }

    public String getDataClassName() {
        return dataClassName;
    }
}
