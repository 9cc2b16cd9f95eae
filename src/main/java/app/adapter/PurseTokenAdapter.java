/*
 * Shows wallet tokens as rows with an icon, the name, the display balance and the frozen amount. A
 * null list entry is bound as a placeholder row that shows only tvSubtitle and hides the token
 * container. tvSubtitle is a click target alongside the row.
 */
package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import java.util.List;

import app.binding.ListItemBinding;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class PurseTokenAdapter extends BindingAdapter<ListItemBinding, PurseBean> {

    public PurseTokenAdapter(List<PurseBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_repositories_token;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
        holder.binding.tvSubtitle.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ListItemBinding binding, PurseBean item, int position, int viewType) {
        if (item == null) {
            binding.tvSubtitle.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the container's space. The non-null branch restores both
            // visibilities, because holders are recycled.
            binding.flContainer.setVisibility(View.INVISIBLE);
        } else {
            binding.tvSubtitle.setVisibility(View.GONE);
            binding.flContainer.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(binding.ivImage.getContext(), binding.ivImage, item.getPursepic());
            binding.tvRight.setText(item.getPursename());
            binding.tvLeft.setText(item.getBalanceshowname());
            // The freeze line is the str_freeze text, a full-width colon, then the frozen amount.
            binding.tvTitle.setText(binding.tvTitle.getContext().getResources().getString(R.string.str_freeze)+"："+item.getFreeze());
        }
    }
}
