package json;

import serialize.SerializeContext;
import serialize.TokenDetailComponent;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

public class JsonValueWriter implements TokenDetailComponent {
    public static final JsonValueWriter instance = new JsonValueWriter();

    @Override
    public void write2(SerializeContext serializer, Object object, Object fieldName, Type fieldType, int features)
            throws IOException {
        Json json = (Json) object;
        serializer.getWriter().write(json.value());
    }
}
