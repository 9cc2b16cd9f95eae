/*
 * Lists BleDev entries as label rows showing the name of each entry's dev field. The whole row is
 * the click target.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dalrevel.cn.mvp.model.entity.onekey.BleDev;

import app.binding.BaseLabelBinding;
import app.callback.ItemClickListener;
import app.util2.DrawableFactory;

import java.util.List;

import com.dalrevel.cn.R;

public class HardwareWalletAdapter2 extends BindingAdapter<BaseLabelBinding, BleDev> {
    /**
     * A rounded drawable built once in the constructor. Every row's label gets this same instance
     * as its background.
     */
    private Drawable background;

    public HardwareWalletAdapter2(List<BleDev> dlist, ItemClickListener itemClickListener) {
        super(dlist, itemClickListener);
        background = DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_link_hardware_wallet;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(BaseLabelBinding binding, BleDev item, int position, int viewType) {
        // Reads the name through the public dev field, so each BleDev in the list needs a non-null
        // dev.
        binding.labelTv.setText(item.dev.getName());
        binding.labelTv.setBackground(background);
    }
}
