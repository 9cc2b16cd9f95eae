/*
 * Renders selectable labels. Each row shows the item's name and switches between the selected and
 * normal label backgrounds by the item's checked flag, so a change to that flag shows on the next
 * bind.
 */
package app.adapter;

import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import com.dalrevel.cn.R;

public class LabelAdapter extends SelectableAdapter<UserTradingInfo.SellpursetypesDTO> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.labels_item;
    }

    @Override
    public void bindItem(SelectableAdapter.SelectableViewHolder holder, UserTradingInfo.SellpursetypesDTO item, int position) {
        holder.setText(R.id.labelesName, item.getName());
        holder.setBackgroundRes(R.id.labelesName, item.isChecked() ? R.drawable.bg_label_selected : R.drawable.bg_label_normal);
    }

}
