/*
 * Immutable box around one untyped value, which may be null.
 */
package rxcache;

public class ValueHolder {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
