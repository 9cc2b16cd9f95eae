/*
 * Binds stock-in options into a row layout chosen by the caller. Each row shows the quantity and a
 * gift line built from the str_gift format and the given amount, and the root is marked selected
 * when the item is selected.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

import java.util.List;

import com.dalrevel.cn.R;

public class DosStockInAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<DosStockInInfo.ListDTO, BaseViewHolder> {
    public DosStockInAdapter(int layoutResId, List<DosStockInInfo.ListDTO> data) {
        super(layoutResId, data);
    }

    // binds one item to its row
    @Override
    protected void convert(BaseViewHolder helper, DosStockInInfo.ListDTO item) {
        helper.setText(R.id.quantity, item.getNum()).
                setText(R.id.explanation, getContext().getString(R.string.str_gift, item.getGivenum()));

        // The layout passed to the constructor must hold quantity, explanation and a
        // QMUIRoundLinearLayout with id root, or this cast fails.
        QMUIRoundLinearLayout viewById = helper.getView(R.id.root);
        viewById.setSelected(item.isSelect());
    }
}
