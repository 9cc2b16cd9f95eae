package app.web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flattens OkHttp's multi-valued headers into the single-valued map a WebResourceResponse takes.
 */
public final class HeaderUtils {

    private HeaderUtils() {
    }

    /**
     * Joins the values of each header with ", ", as HTTP allows for repeated headers.
     */
    public static Map<String, String> toMap(Map<String, List<String>> multimap) {
        Map<String, String> headers = new HashMap<>();
        if (multimap == null) {
            return headers;
        }
        for (Map.Entry<String, List<String>> entry : multimap.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            StringBuilder value = new StringBuilder();
            for (String v : entry.getValue()) {
                if (value.length() > 0) {
                    value.append(", ");
                }
                value.append(v);
            }
            headers.put(entry.getKey(), value.toString());
        }
        return headers;
    }
}
