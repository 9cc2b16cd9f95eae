/*
 * Model contract for shipping addresses: getAddress fetches the list, updateAddress caches it in
 * the model, and getAddressList returns the cached list.
 */
package contract;

import com.jess.arms.mvp.IModel;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ClassName ShippingAddressModel2
 */
public interface ShippingAddressModel2 extends IModel {
    void updateAddress(List<ShippingAddressBean> data);
    List<ShippingAddressBean> getAddressList();
    Observable<BaseResponse<List<ShippingAddressBean>>> getAddress();

}
