/*
 * Binds purchase history rows into a layout chosen by the caller, showing remarks, a time line,
 * the amount and a status note. The type given at construction picks the label used for the time
 * line.
 */
package app.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;

import java.util.List;

import com.dalrevel.cn.R;

public class PurchaseHistoryAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PurchaseHistoryBean, BaseViewHolder> {
    private int type;
    public PurchaseHistoryAdapter( int layoutResId, List<PurchaseHistoryBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }



    // binds one item to its row
    @Override
    protected void convert(BaseViewHolder helper, PurchaseHistoryBean item) {

        String createText = getContext().getString(R.string.time_of_arrival, item.getCreatetime());

        // Type 2 uses the delivery_time format. Any other type keeps the time_of_arrival format
        // built above.
        if(type==2){
            createText = getContext().getString(R.string.delivery_time, item.getCreatetime());
        }
        helper.setText(R.id.note,item.getRemarks())
                .setText(R.id.createtime,createText)
                .setText(R.id.amount,item.getAmount())
                .setText(R.id.statusnote,item.getStatusnote());

        // Hiding runs after setText, so empty remarks or status notes leave no blank line in the
        // row.
        helper.setGone(R.id.note, ObjectUtils.isEmpty(item.getRemarks()));
        helper.setGone(R.id.statusnote,ObjectUtils.isEmpty(item.getStatusnote())) ;

    }
}
