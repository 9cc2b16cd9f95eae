/*
 * Shows date filter labels on top of SelectableAdapter, which tracks the checked positions; each
 * label's background follows the item's own checked flag.
 */
package app.adapter;

import com.dalrevel.cn.mvp.model.entity.barter.TimeFilterBean;

import com.dalrevel.cn.R;

/**
 * 日期筛选
 */
public class TimeFilterAdapter extends SelectableAdapter<TimeFilterBean> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.labels_item;
    }

    @Override
    public void bindItem(SelectableViewHolder holder, TimeFilterBean item, int position) {
        holder.setText(R.id.labelesName, item.getShowDate()) ;
        // SelectableAdapter updates the flag on Checkable items before asking for this rebind.
        holder.setBackgroundRes(R.id.labelesName,
                item.isChecked() ? R.drawable.bg_label_selected : R.drawable.bg_label_normal);
    }

}
