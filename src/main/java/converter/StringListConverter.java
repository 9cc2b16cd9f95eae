/*
 * greenDAO converter that stores a list of strings as JSON array text, written and parsed with
 * GsonUtils.
 */
package converter;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.blankj.utilcode.util.GsonUtils;

/**
 * ClassName StringListConverter
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        // The raw List class is passed, so element types come from the JSON values themselves
        // rather than from the declared String type.
        return GsonUtils.fromJson(databaseValue, List.class);
    }
    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
