/*
 * Binds address entries to rows: receiver and full address are placed into localized format
 * strings, the phone number is shown as is, and a badge marks the default address.
 */
package ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean, BaseViewHolder> {

    public ShippingAddressAdapter(int layoutResId, List<ShippingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean item) {
        // The string resource is a format pattern whose placeholder String.format fills with the
        // consignee name.
        helper.setText(R.id.tv_item_shipping_address_receiver, String.format(getContext().getResources()
                .getString(R.string.str_shipping_people), item.getConsigneename()));
        helper.setText(R.id.tv_item_shipping_address_phone, item.getMobileno());
        helper.setText(R.id.tv_item_shipping_address, String.format(getContext().getResources()
                .getString(R.string.str_shipping_address), item.getAlladdress()));
        //是否为默认地址
        if (item.getIsdefault() == 1) {
            // isdefault 1 shows the default badge; any other value hides it.
            helper.setVisible(R.id.tv_item_shipping_address_default_address, true);
        } else {
            helper.setVisible(R.id.tv_item_shipping_address_default_address, false);
        }
    }
}
