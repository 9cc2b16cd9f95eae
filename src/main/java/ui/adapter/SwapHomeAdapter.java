/*
 * Binds list entries to rows that show a quantity and mark the root layout selected to match each
 * item's flag.
 */
package ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Objects;

import com.dalrevel.cn.R;

public class SwapHomeAdapter extends BaseQuickAdapter<UeSwapHomeBean.ListDTO, BaseViewHolder> {
    public SwapHomeAdapter(int resId, List<UeSwapHomeBean.ListDTO> data) {
        super(resId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UeSwapHomeBean.ListDTO item) {

        String quantity = item.getNum();
        // Throws NullPointerException if setText returns null.
        Objects.requireNonNull(helper.setText(R.id.quantity, quantity));
        QMUIRoundLinearLayout rootView = (QMUIRoundLinearLayout) helper.getView(R.id.root);
        // Set on every bind, so a recycled row never keeps the selected state of the item it
        // showed before.
        rootView.setSelected(item.isSelected());
    }
}
