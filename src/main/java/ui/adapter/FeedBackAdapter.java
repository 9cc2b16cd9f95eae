/*
 * Binds feedback entries: the title and message as text, and a localized status label derived from
 * the status code.
 */
package ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;

import java.util.List;

import com.dalrevel.cn.R;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackListBean.DataBean, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId, List<FeedBackListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListBean.DataBean item) {
        helper.setText(R.id.tv_item_feed_back_list_title, item.getTitle());
        helper.setText(R.id.tv_item_feed_back_list_content, item.getMessage());
        // Only status 0 maps to unprocessed; any other value, including unknown codes, is shown as
        // processed.
        if(item.getStatus()==0) {
            helper.setText(R.id.tv_item_feed_back_list_handle_status, getContext().getResources().getString(R.string.str_feed_back_unprocessed));
        }else{
            helper.setText(R.id.tv_item_feed_back_list_handle_status, getContext().getResources().getString(R.string.str_feed_back_processed));
        }
    }

}
