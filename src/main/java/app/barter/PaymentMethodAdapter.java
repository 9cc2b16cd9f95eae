/*
 * Shows each payment type's name and mirrors its select flag onto the row's round layout, so that
 * layout's selected state marks the chosen types.
 */
package app.barter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;

import java.util.List;

import com.dalrevel.cn.R;

public class PaymentMethodAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<HhlSellInfo.SellpursetypesBean, BaseViewHolder> {
    public PaymentMethodAdapter(List<HhlSellInfo.SellpursetypesBean> data) {
        super(R.layout.payment_item , data );
    }

    @Override
    protected void convert( BaseViewHolder helper, HhlSellInfo.SellpursetypesBean item) {
        helper.setText(  R.id.productName , item.getName() );
        QMUIRoundLinearLayout layoutRecord = helper.getView(R.id.layout_for_record);
        // Set on every bind, so a recycled row never keeps the selected state of its previous
        // item.
        layoutRecord.setSelected( item.isSelect());
    }
}
