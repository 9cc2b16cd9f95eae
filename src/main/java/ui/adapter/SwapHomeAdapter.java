package ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHomeBean;

import i2.d_2;

import java.util.List;
import java.util.Objects;

import xyz.qhkv.uqnarf.R;

public class SwapHomeAdapter extends d_2<UeSwapHomeBean.ListDTO, BaseViewHolder> {
    public SwapHomeAdapter(int resId, List<UeSwapHomeBean.ListDTO> data) {
        super(resId, data);
    }


    @Override
    protected void W(BaseViewHolder helper, UeSwapHomeBean.ListDTO item) {

        String quantity = item.getNum();
        Objects.requireNonNull(helper.setText(R.id.quantity, quantity));
        QMUIRoundLinearLayout rootView = (QMUIRoundLinearLayout) helper.getView(R.id.root);
        // Set from the item on every bind so a recycled row never keeps the previous item's
        // selected look.
        rootView.setSelected(item.isSelected());
    }
}
