/*
 * Lists signed-in accounts with avatar, node name and node code. A marker shows only on the
 * current account. The delete button shows only on non-current accounts while editable is true,
 * and its taps go to the adapter's child-click listener. setEditable only stores the flag, so the
 * caller must refresh the list for the change to appear.
 */
package ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class UserAccountAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    // 是否处于编辑模式
    private boolean editable;

    public UserAccountAdapter(List<UserInfo> data) {
        super(R.layout.logged_in_account_item, data);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {
        QMUIRadiusImageView userAvatar = holder.getView(R.id.userAvatar);
        ImageLoader.loadImageWithPlaceholder(getContext(), userAvatar, item.getPic(), R.mipmap.ic_placeholder);
        holder.setText(R.id.userName, item.getNodename())
                .setText(R.id.userNodeCode, item.getNodecode());
        holder.setGone(R.id.current, false == item.getIsCurrent());
        // Example: with editable true, a non-current account shows delete. The current account
        // never shows delete, even while editing.
        holder.setGone(R.id.delete, item.getIsCurrent() || false == editable);
        LogUtils.a(UserAccountAdapter.class.getSimpleName(), item.getIsCurrent(), editable);
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        // No notify call is made here, so rows change only on their next bind.
        this.editable = editable;
    }
}
