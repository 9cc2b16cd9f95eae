/*
 * Contract for a handler host exposing its tag, context, keyed strings and logger.
 */
package handlers;

import android.content.Context;

public interface HandlerHost {
    String getTag();
    Context getContext();
    String getString(String key);
    HandlerLogger getLogger();
}
