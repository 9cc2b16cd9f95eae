/*
 * Lists purse entries from BindYGPrepareBean, showing each purse's name and its balance with the
 * unit appended. Each row reads only its own item, and the adapter keeps no state beyond its data
 * list.
 */
package ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;

import java.util.List;

import com.dalrevel.cn.R;

public class BindYgPrepareAdapter extends BaseQuickAdapter<BindYGPrepareBean.DataBean.PurseinfoBean, BaseViewHolder> {

    public BindYgPrepareAdapter(int layoutResId, List<BindYGPrepareBean.DataBean.PurseinfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindYGPrepareBean.DataBean.PurseinfoBean item) {
        helper.setText(R.id.tv_item_bind_yg_prepare_name, item.getPursename());
        helper.setText(R.id.tv_item_bind_yg_prepare_money, item.getBalance() + item.getPurseunit());
    }
}
