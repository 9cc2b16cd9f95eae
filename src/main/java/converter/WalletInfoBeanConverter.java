/*
 * greenDAO property converter that keeps a WalletInfoBean in one text column as JSON; reading
 * parses the stored text with GsonUtils into a new object.
 */
package converter;

import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.blankj.utilcode.util.GsonUtils;

/**
 * ClassName WalletInfoBeanConverter
 */
public class WalletInfoBeanConverter implements PropertyConverter<WalletInfoBean, String> {
    @Override
    public WalletInfoBean convertToEntityProperty(String databaseValue) {
        return GsonUtils.fromJson(databaseValue, WalletInfoBean.class);
    }
    @Override
    public String convertToDatabaseValue(WalletInfoBean entityProperty) {
        return GsonUtils.toJson(entityProperty);
    }
}
