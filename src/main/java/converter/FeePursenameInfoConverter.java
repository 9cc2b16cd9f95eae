/*
 * greenDAO property converter that stores a FeePursenameInfo as one JSON text column, using Gson
 * through GsonUtils in both directions.
 */
package converter;

import com.dalrevel.cn.mvp.model.entity.FeePursenameInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.blankj.utilcode.util.GsonUtils;

public class FeePursenameInfoConverter implements PropertyConverter<FeePursenameInfo, String> {
    @Override
    public FeePursenameInfo convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, FeePursenameInfo.class);
    }
    @Override
    public String convertToDatabaseValue(FeePursenameInfo entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
