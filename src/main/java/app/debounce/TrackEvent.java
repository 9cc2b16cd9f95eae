/*
 * Bundles a tracking event's category, action and arguments; of() is the only way to build one,
 * and toKey() joins them with pipes, rendering args through Arrays.toString.
 */
package app.debounce;

import java.util.Arrays;

/**
 * 事件信息封装类
 */
public class TrackEvent {
    public String category;
    public String action;
    public Object[] args;

    private TrackEvent() {
    }

    public static TrackEvent of(String category, String action, Object[] args) {
        TrackEvent event = new TrackEvent();
        event.category = category;
        event.action = action;
        event.args = args;
        return event;
    }

    public String toKey() {
        return category + "|" + action + "|" + Arrays.toString(args);
    }
}
