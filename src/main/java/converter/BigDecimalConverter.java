/*
 * greenDAO property converter that stores BigDecimal values as text, so no precision is lost; null
 * maps to null in both directions.
 */
package converter;

import java.math.BigDecimal;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * ClassName BigDecimalConverter
 */
public class BigDecimalConverter implements PropertyConverter<BigDecimal, String> {
    @Override
    public BigDecimal convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            return new BigDecimal(databaseValue);
        }
    }
    @Override
    public String convertToDatabaseValue(BigDecimal entityProperty) {
        // toPlainString avoids exponent notation: 1E+3 is stored as 1000, which the
        // BigDecimal(String) constructor reads back with the same numeric value.
        return entityProperty == null ? null : entityProperty.toPlainString();
    }
}
