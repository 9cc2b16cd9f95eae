/*
 * Binds BalancesBean entries into token rows through BindingAdapter. Which icons show depends on
 * the item's user-list flag: selected items show the third icon, and the fourth unless the symbol
 * is DTT, while unselected items show only the first. Every row shows the symbol, a labelled
 * balance and an image loaded from the item's icon value.
 */
package app.wallet.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.BalancesBean;

import app.util2.ImageLoader;

import java.util.List;

import app.adapter.BindingAdapter;

import app.binding.IconBindingBase;

import app.callback.ItemClickListener;

import com.dalrevel.cn.R;

public class TokenManagerAdapter extends BindingAdapter<IconBindingBase, BalancesBean> {

    public TokenManagerAdapter(List<BalancesBean> itemModelList, ItemClickListener listener) {
        super(itemModelList, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_token_manager;
    }

    @Override
    protected void bindListeners(BindingAdapter<IconBindingBase, BalancesBean>.BindingViewHolder holder) {
        // The row and the first and fourth icons send their clicks to the holder; the second and
        // third icons get no listener here.
        holder.itemView.setOnClickListener(holder);
        holder.binding.firstIcon.setOnClickListener(holder);
        holder.binding.fourthIcon.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(IconBindingBase binding, BalancesBean item, int position, int viewType) {
        // Both branches set all three toggled icons, so a reused row never keeps another item's
        // visibility.
        if (item.getUserListSelected()) {

            // The comparison ignores case, so "dtt" also hides the fourth icon.
            if (item.getSymbol().equalsIgnoreCase("DTT")) {
                binding.fourthIcon.setVisibility(View.GONE);
            } else {
                binding.fourthIcon.setVisibility(View.VISIBLE);
            }

            binding.thirdIcon.setVisibility(View.VISIBLE);
            binding.firstIcon.setVisibility(View.GONE);
        } else {
            binding.thirdIcon.setVisibility(View.GONE);
            binding.fourthIcon.setVisibility(View.GONE);
            binding.firstIcon.setVisibility(View.VISIBLE);
        }

        binding.secondLabel.setText(item.getSymbol());
        binding.firstLabel.setText(binding.firstLabel.getContext().getResources().getString(R.string.str_balance_2) + ":" + item.getAmountString());

        ImageLoader.loadImageArgb(binding.secondIcon.getContext(), binding.secondIcon, item.getIconImage(), true);
    }
}
