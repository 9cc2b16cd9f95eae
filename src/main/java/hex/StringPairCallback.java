package hex;

/**
 * Callback with two separate events, each delivering a string value together with an id.
 */
public interface StringPairCallback {
    void onFirst(String first, String id);

    void onSecond(String second, String id);
}
