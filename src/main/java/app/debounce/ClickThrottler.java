/*
 * Rate-limits repeated calls per string key, keeping the last accepted time for each key in an
 * in-memory map; isViewThrottled first builds the key from action, category and the view's ID.
 * Times come from SystemClock.elapsedRealtime, so wall-clock changes do not affect the interval.
 */
package app.debounce;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件节流控制（防止短时间内重复点击）
 */
public class ClickThrottler {
    private Map<String, Long> lastClickTimes = new HashMap<>();

    /**
     * 根据 category、action 和 View 的 ID 生成一个唯一的键。
     */
    private static String buildKey(String action, String category, View view) {
        return action + "|" + category + "|" + view.getId();
    }

    /**
     * 判断给定的 key 是否需要被节流。
     */
    public boolean isThrottled(String key, long minIntervalMs) {
        boolean isThrottled = false;
        if (!lastClickTimes.containsKey(key)) {
            lastClickTimes.put(key, SystemClock.elapsedRealtime());
            return false;
        } else {
            Long lastClickTime = lastClickTimes.get(key);
            // Example with minIntervalMs 500 and a stored time of 1000: a call at 1300 gives 300 <
            // 500 and is throttled without updating the map, while a call at 1600 passes and
            // stores 1600.
            isThrottled = SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs;
            if (!isThrottled) {
                lastClickTimes.put(key, SystemClock.elapsedRealtime());
            }
        }

        return isThrottled;
    }

    /**
     * 提供构建 key 的方法，然后调用通用的节流检查逻辑。
     */
    public boolean isViewThrottled(String action, String category, View view, long minIntervalMs) {
        String key = buildKey(action, category, view);
        return isThrottled(key, minIntervalMs);
    }
}
