/*
 * Binds one function entry of the nested grid: a remote icon, its name and an add or remove
 * marker. Both the whole cell and its edit view send clicks to the holder, which reports the
 * clicked view's id, so the listener can tell a cell tap from an edit tap.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;

import java.util.List;

import app.binding.IconTextLayout;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class AllFunctionsItemAdapter extends BindingAdapter<IconTextLayout, AllFunctionBean.SubsetBean> {

    public AllFunctionsItemAdapter(List<AllFunctionBean.SubsetBean> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_all_functions_item;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
        // hold edit 的点击事件
        View edit =  holder.binding.getRoot().findViewById(R.id.iv_edit);
        // The edit view shares the holder as its listener, and its own id marks the tap as an
        // edit.
        edit.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(IconTextLayout binding, AllFunctionBean.SubsetBean item, int position, int viewType) {
        binding.getRoot().setBackgroundColor(Color.WHITE);
        ImageLoader.loadImage(binding.rightIcon.getContext(), binding.rightIcon, item.getIcon());
        binding.labelText.setText(item.getName());
        // Entries already on the home screen show the reduce icon; all others show the add icon.
        binding.leftIcon.setImageResource(item.isHome() ?
                R.mipmap.icon_purse_manager_reduce : R.mipmap.icon_purse_manager_add);
        // INVISIBLE rather than GONE keeps the marker's space, so the cell does not shift when the
        // marker is hidden.
        binding.leftIcon.setVisibility(item.isShow() ? View.VISIBLE : View.INVISIBLE);
    }
}
