/*
 * Shows token balances as rows with the symbol, the amount text and an icon loaded from the item's
 * image. A null entry in the list is a valid row: it shows valueText and blanks the balance frame.
 * valueText is a click target alongside the whole row, so clicks on either one reach the holder.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import app.binding.ItemHistoryBinding;
import app.callback.ItemClickListener;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class DtcTokenAdapter extends BindingAdapter<ItemHistoryBinding, BalancesBean> {

    private Drawable background;

    public DtcTokenAdapter(List<BalancesBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
        background = DrawableFactory.createCircle(Color.parseColor("#5064FF"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_dtc_token;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
        holder.binding.valueText.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ItemHistoryBinding binding, BalancesBean item, int position, int viewType) {
        if (item == null) {
            binding.valueText.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the frame's space in the layout while hiding its contents.
            binding.rootFrame.setVisibility(View.INVISIBLE);
        } else {
            // Each non-null bind hides valueText again, because a recycled holder may have shown
            // it for a null entry.
            binding.valueText.setVisibility(View.GONE);
            binding.rootFrame.setVisibility(View.VISIBLE);
            binding.timeText.setText(item.getSymbol());
            binding.titleText.setText(item.getAmountString());
            ImageLoader.loadImage(binding.iconView.getContext(), binding.iconView, item.getIconImage());
        }
    }
}
