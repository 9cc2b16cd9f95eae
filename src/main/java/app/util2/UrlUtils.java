/*
 * URL string helpers: adding a default scheme, joining a map into a query string, matching
 * Android's web URL pattern, and UTF-8 encoding.
 */
package app.util2;

import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    public static String ensureHttpPrefix(String url) {
        //  ensure the url start with http or https
        if(url != null && !url.isEmpty()) {
            // Trimming happens only for non-empty input. Null and empty strings are returned as
            // given.
            url = url.trim();
            if(!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
        }
        return url;
    }

    public static String buildQueryString(Map<String, String> parameters) {
        if (parameters == null) {
            return "";
        }

        StringBuffer param = new StringBuffer();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            // Keys and values are appended without encoding, in the map's iteration order, and a
            // null value is appended as the text null.
            param.append(entry.getKey()).append("=").append(entry.getValue());
            param.append("&");
        }
        String params = param.toString();
        // Drops the trailing separator, so {a=1, b=2} gives a=1&b=2 when iterated in that order.
        if (params.endsWith("&")) {
            params = params.substring(0, params.length() - 1);
        }
        return params;
    }

    public static boolean isValidUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * URL-encodes a value (UTF-8, form encoding), e.g. the Base64 cipher text of a query.
     */
    public static String encode(String value) throws UnsupportedEncodingException {
        // The Base64 characters +, / and = come out as %2B, %2F and %3D.
        return URLEncoder.encode(value, "UTF-8");
    }
}
