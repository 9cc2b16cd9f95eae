/*
 * Shows desktop cards for management, with a trailing add item that setEditMode appends on leaving
 * edit mode. convert draws an add item from a local drawable with no name. A real card gets its
 * title, its remote logo, and a delete icon only in edit mode. setEditMode removes the last item
 * or appends a new add item and then redraws everything, so calls must alternate and the add item
 * must stay last.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * 桌面卡片管理的adapter
 */
public class DesktopCompileAdapter extends BaseQuickAdapter<CASDesktopBean, BaseViewHolder> {

    private boolean editMode = false;

    public DesktopCompileAdapter(List<CASDesktopBean> data) {
        super(R.layout.item_desktop_compile, data);
        // Both icons report child clicks, and the card icon also reports long clicks. The ids live
        // on the adapter, so registering them once here covers every row.
        addChildClickViewIds(R.id.delIconIv, R.id.cardIconIv);
        addChildLongClickViewIds(R.id.cardIconIv);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CASDesktopBean item) {
        QMUIRadiusImageView cardIconIv = baseViewHolder.getView(R.id.cardIconIv);
        ImageView delIconIv = baseViewHolder.getView(R.id.delIconIv);
        // An add item hides its name, and its delete icon falls through to the GONE line below
        // whatever editMode is.
        if (item.isAdd()) {
            baseViewHolder.setGone(R.id.cardNameTv, true);
            ImageLoader.loadResourceImage(getContext(), cardIconIv, item.getResId());
        } else {
            baseViewHolder.setGone(R.id.cardNameTv, false);
            baseViewHolder.setText(R.id.cardNameTv, item.getTitle());
            ImageLoader.loadImage(getContext(), cardIconIv, item.getLogo());
            if (editMode) {
                delIconIv.setVisibility(View.VISIBLE);
                // Returning here skips the GONE line below, which hides the delete icon for add
                // items and for cards outside edit mode.
                return;
            }
        }
        delIconIv.setVisibility(View.GONE);//编辑模式下可以删除
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean edit) {
        editMode = edit;
        if (edit) {
            // This assumes the add item is last. On an empty list the index is -1 and remove
            // throws.
            getData().remove(getItemCount() - 1);
        } else {
            CASDesktopBean casDesktopBean = new CASDesktopBean();
            casDesktopBean.setResId(R.mipmap.ic_add_image);
            casDesktopBean.setAdd(true);
            getData().add(casDesktopBean);
        }
        // The whole list is refreshed because the item count and every card's delete-icon
        // visibility both change.
        notifyDataSetChanged();
    }
}
