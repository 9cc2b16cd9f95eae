package app.barter;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.l_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;
import com.dalrevel.cn.view.TextViewDrawable;

import java.util.List;

import xyz.qhkv.uqnarf.R;

/**
 * Rows of a nested sale list, styled by whether the status is 0.
 */
public class BarterSaleRecordAdapter extends i2.d_2<BarterFuturesRecord.TzrecordDTO.YhtinfoDTO, BaseViewHolder> {
    public BarterSaleRecordAdapter(List<BarterFuturesRecord.TzrecordDTO.YhtinfoDTO> data) {
        super(R.layout.barter_futures_sale_record_item, data);
        K(R.id.status);
    }

    @Override
    protected void W(BaseViewHolder helper, BarterFuturesRecord.TzrecordDTO.YhtinfoDTO item) {
        TextViewDrawable tvStatus = helper.getView(R.id.status);
        helper.setText(R.id.saleAmount, String.valueOf(item.getNum()));
        helper.setText(R.id.status, item.getStatusstr());
        // Status 0 gets the cancel-sell icon, and any other status clears all compound drawables
        // so a recycled row drops it.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.saleAmount, l_2.a(R.color.color_E30101));
            helper.setTextColor(R.id.status, l_2.a(R.color.color_E30101));
            tvStatus.setRightDrawable(f0_2.a(R.drawable.barter_cancel_sell));
        } else {
            helper.setTextColor(R.id.saleAmount, l_2.a(R.color.color_FF9F9F));
            helper.setTextColor(R.id.status, l_2.a(R.color.color_FF9F9F));
            tvStatus.setCompoundDrawables(null, null, null, null);
        }
    }

}
