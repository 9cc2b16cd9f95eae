/*
 * Binds function shortcuts as icon-and-text cells, with the whole cell registered as the click
 * target.
 */
package app.adapter;

import com.dalrevel.cn.mvp.model.entity.FunctionBean;

import java.util.List;

import app.binding.ImageTextBaseBinding;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class FunctionAdapter extends BindingAdapter<ImageTextBaseBinding, FunctionBean> {

    public FunctionAdapter(List<FunctionBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_function;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ImageTextBaseBinding binding, FunctionBean item, int position, int viewType) {
        // A type id of -111 marks the extra more cell. It gets the local
        // icon_main_repositories_more image and the more string, and the item's own icon and name
        // are ignored. Every other id loads the icon from the item's icon value through
        // ImageLoader.
        if (item.getTypeid() == -111) {
            ImageLoader.loadResourceImage(binding.icon.getContext(), binding.icon, R.mipmap.icon_main_repositories_more);
            binding.text.setText(binding.text.getContext().getText(R.string.more));
        } else {
            ImageLoader.loadImage(binding.icon.getContext(), binding.icon, item.getIcon());
            binding.text.setText(item.getName());
        }
    }
}
