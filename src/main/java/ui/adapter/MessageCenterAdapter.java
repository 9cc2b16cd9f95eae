/*
 * Binds mail items to rows showing title, relative time and content, styled by read status, and in
 * selection mode with a selection icon for each item. The mode is kept in selectMode and read on
 * each bind, so after setSelectMode the list must be refreshed before rows already on screen
 * change.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.me.CustomMailsBean;

import app.util2.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import com.dalrevel.cn.R;

public class MessageCenterAdapter extends BaseQuickAdapter<CustomMailsBean, BaseViewHolder> {

    /**
     * 0 is the normal mode; any other value shows the selection icons.
     */
    private int selectMode = 0;

    public MessageCenterAdapter(int layoutResId, List<CustomMailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomMailsBean item) {
        TextView tv_item_message_center_title = (TextView) helper.getView(R.id.tv_item_message_center_title);
        tv_item_message_center_title.setText(item.getTitle());
        helper.setText(R.id.tv_item_message_center_time, DateUtils.formatRelativeTime(item.getCreatetime()));
        helper.setText(R.id.tv_item_message_center_content, item.getContent());
        ImageView iv_item_message_center = (ImageView) helper.getView(R.id.iv_item_message_center);
        TextView iv_item_message_status = (TextView) helper.getView(R.id.iv_item_message_status);
        //选择模式下显示选择图标
        if (selectMode == 0) {
            iv_item_message_center.setVisibility(View.GONE);
        } else {
            iv_item_message_center.setVisibility(View.VISIBLE);
            iv_item_message_center.setImageResource(item.isSelect() ? R.mipmap.ic_single_selection_select : R.mipmap.ic_single_selection_not_select);
        }
        //未读 已读判断
        if (item.getStatus() == 0) {
            // Status 0 means unread: black title and a visible dot. Any other status means read:
            // grey title and a hidden dot, whose space is kept by INVISIBLE.
            tv_item_message_center_title.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            iv_item_message_status.setVisibility(View.VISIBLE);
        } else {
            tv_item_message_center_title.setTextColor(ContextCompat.getColor(getContext(), android.R.color.darker_gray));
            iv_item_message_status.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only stores the mode; nothing is redrawn until the rows are bound again.
     */
    public void setSelectMode(int mode) {
        selectMode = mode;
    }
}
