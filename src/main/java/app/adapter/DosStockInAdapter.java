package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;

import java.util.List;

import xyz.token.wallet.R;

public class DosStockInAdapter extends i2.d_2<DosStockInInfo.ListDTO, BaseViewHolder> {
    public DosStockInAdapter(int layoutResId, List<DosStockInInfo.ListDTO> data) {
        super(layoutResId, data);
    }

    // binds one item to its row
    @Override
    protected void W(BaseViewHolder helper, DosStockInInfo.ListDTO item) {
        // getGivenum() is passed as the format argument of str_gift.
        helper.setText(R.id.quantity, item.getNum()).
                setText(R.id.explanation, d0().getString(R.string.str_gift, item.getGivenum()));

        // Selection is set on every bind, so a reused row never keeps another item's selected
        // look.
        QMUIRoundLinearLayout viewById = helper.getView(R.id.root);
        viewById.setSelected(item.isSelect());
    }
}
