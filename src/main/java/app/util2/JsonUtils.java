/*
 * Two JSON helpers: a syntax check through Gson's parser, and a conversion of a JSON object into a
 * map through org.json.
 */
package app.util2;

import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.JsonParser;

public class JsonUtils {

    public static boolean isValidJson(String json) {
        try {
            // Only JsonSyntaxException maps to false; any other exception from the parser
            // propagates.
            JsonParser.parseString(json);
            return true;
        } catch (JsonSyntaxException ex) {
            return false;
        }
    }

    /**
     * Nested objects become nested maps by recursion, while arrays stay JSONArray and JSON nulls
     * stay JSONObject.NULL. Input that is invalid or not an object gives an empty map.
     */
    public static Map<String, Object> parseJsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    value = parseJsonToMap(value.toString());
                }
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
