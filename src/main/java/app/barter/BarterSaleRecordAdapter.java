/*
 * Binds one sale entry of a futures record: it shows the quantity and status text. Status 0 is
 * drawn in red with a cancel-sell drawable on the status view; any other status uses a lighter
 * colour with no drawables. The status view is a registered child click, which
 * BarterFuturesAdapter turns into an info id callback.
 */
package app.barter;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;
import com.dalrevel.cn.view.TextViewDrawable;

import java.util.List;

import com.dalrevel.cn.R;

public class BarterSaleRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BarterFuturesRecord.TzrecordDTO.YhtinfoDTO, BaseViewHolder> {
    public BarterSaleRecordAdapter(List<BarterFuturesRecord.TzrecordDTO.YhtinfoDTO> data) {
        super(R.layout.barter_futures_sale_record_item, data);
        addChildClickViewIds(R.id.status);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarterFuturesRecord.TzrecordDTO.YhtinfoDTO item) {
        TextViewDrawable tvStatus = helper.getView(R.id.status);
        helper.setText(R.id.saleAmount, String.valueOf(item.getNum()));
        helper.setText(R.id.status, item.getStatusstr());
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.saleAmount, ColorUtils.getColor(R.color.color_E30101));
            helper.setTextColor(R.id.status, ColorUtils.getColor(R.color.color_E30101));
            tvStatus.setRightDrawable(ResourceUtils.getDrawable(R.drawable.barter_cancel_sell));
        } else {
            helper.setTextColor(R.id.saleAmount, ColorUtils.getColor(R.color.color_FF9F9F));
            helper.setTextColor(R.id.status, ColorUtils.getColor(R.color.color_FF9F9F));
            // Clearing the drawables keeps a recycled row from showing the cancel icon of an
            // earlier status-0 entry.
            tvStatus.setCompoundDrawables(null, null, null, null);
        }
    }

}
