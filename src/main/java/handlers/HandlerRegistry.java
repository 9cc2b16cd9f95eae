/*
 * Global static map from string keys to Processors; registering an existing key replaces its
 * processor, and getHandlers returns the live map itself.
 */
package handlers;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry {
    public interface Processor {
        String handle(HandlerHost handlerBase);
    }

    private static final Map<String, Processor> handlers = new HashMap<>();

    public static Map<String, Processor> getHandlers() {
        return handlers;
    }

    public static void register(String key, Processor processor) {
        handlers.put(key, processor);
    }
}
