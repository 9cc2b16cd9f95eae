package ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;

import i2.d_2;

import java.util.List;

import xyz.qhkv.uqnarf.R;

public class ShippingAddressAdapter extends d_2<ShippingAddressBean, BaseViewHolder> {

    public ShippingAddressAdapter(int layoutResId, List<ShippingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void W(BaseViewHolder helper, ShippingAddressBean item) {
        // The string resources are format patterns. The consignee name and full address are put
        // into them with the default locale.
        helper.setText(R.id.tv_item_shipping_address_receiver, String.format(d0().getResources()
                .getString(R.string.str_shipping_people), item.getConsigneename()));
        helper.setText(R.id.tv_item_shipping_address_phone, item.getMobileno());
        helper.setText(R.id.tv_item_shipping_address, String.format(d0().getResources()
                .getString(R.string.str_shipping_address), item.getAlladdress()));
        //是否为默认地址
        if (item.getIsdefault() == 1) {
            // Only isdefault == 1 shows the default label. Both branches set it because rows are
            // reused, so a hidden label must be hidden again.
            helper.setVisible(R.id.tv_item_shipping_address_default_address, true);
        } else {
            helper.setVisible(R.id.tv_item_shipping_address_default_address, false);
        }
    }
}
