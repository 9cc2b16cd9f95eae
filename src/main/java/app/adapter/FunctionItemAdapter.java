/*
 * Binds one category's sub items into grid cells, each showing an icon loaded from the item and
 * the item's name. AllFunctionAdapter creates one of these for each category row and passes a
 * lambda as the listener. A tap anywhere on a cell goes through the holder to that lambda.
 */
package app.adapter;

import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;

import java.util.List;

import app.binding.ListItemBinding2;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class FunctionItemAdapter extends BindingAdapter<ListItemBinding2, AllFunctionBean.SubsetBean> {

    public FunctionItemAdapter(List<AllFunctionBean.SubsetBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_me_function_item;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ListItemBinding2 binding, AllFunctionBean.SubsetBean item, int position, int viewType) {
        ImageLoader.loadImage(binding.ivIcon.getContext(),binding.ivIcon,item.getIcon());
        binding.tvTitle.setText(item.getName());
    }
}
