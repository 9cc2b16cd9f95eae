/*
 * View callback that receives the shipping address list to display.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;

import java.util.List;

public interface ShippingAddressView extends IView {

    void updateAddress(List<ShippingAddressBean> addressList);
}
