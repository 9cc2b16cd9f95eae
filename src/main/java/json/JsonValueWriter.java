/*
 * Fastjson serializer for Json objects that writes the wrapped value text straight to the output
 * without quoting or escaping, so an already-serialized JSON string appears as JSON structure.
 */
package json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonValueWriter implements ObjectSerializer {
    public static final JsonValueWriter instance = new JsonValueWriter();

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        Json json = (Json) object;
        serializer.getWriter().write(json.value());
    }
}
