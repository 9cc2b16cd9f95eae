/*
 * Fills a product row with its number text, publisher mobile number, price text and arrival time,
 * and picks the product icon from the productType shared by the whole adapter.
 */
package app.barter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;

import java.util.List;

import com.dalrevel.cn.R;

public class BarterProductAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BarterProduct, BaseViewHolder> {
    /**
     * Fixed per adapter, so every row shares one icon choice.
     */
    private final int productType;

    public BarterProductAdapter(List<BarterProduct> data, int productType) {
        super(R.layout.barter_product_item, data);
        this.productType = productType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BarterProduct item) {
        helper.setText(R.id.productName, item.getNumstr())
                .setText(R.id.publisher, item.getMobileno())
                .setText(R.id.productPrice, item.getPricestr())
                .setText(R.id.arrivalTime, getContext().getString(R.string.arrival_time, item.getReleasetime()));
        // The arrivalTime text is always set but is shown only when ObjectUtils.isNotEmpty holds for releasetime.
        helper.setVisible(R.id.arrivalTime, ObjectUtils.isNotEmpty(item.getReleasetime()));
        // A productType of 0 shows the spot icon; any other value shows the futures icon.
        helper.setImageResource(R.id.productImg, productType == 0 ? R.mipmap.icon_barter_spot_product : R.mipmap.icon_barter_futures_product);
    }
}
