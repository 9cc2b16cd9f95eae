/*
 * Lists MPC wallet addresses and highlights the row whose address matches the current wallet
 * address from UserInfoStore. Both backgrounds are built once in the constructor and shared by all
 * rows: the green one goes on the more button, the light one on the detail block of the matching
 * row. Two icon views and the whole row report clicks through the holder by view id.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import app.binding.ItemAccountBinding;
import app.callback.ItemClickListener;
import app.user.UserInfoStore;
import app.util2.DrawableFactory;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * mpc钱包
 */
public class MpcWalletAdapter extends BindingAdapter<ItemAccountBinding, OnekeyAddressResult> {

    private Drawable selectedBackground, unselectedBackground;


    public MpcWalletAdapter(List<OnekeyAddressResult> items, ItemClickListener listener) {
        super(items, listener);
        // Eight radius values, with 10 only in the first two and last two slots, so the green
        // background is rounded on one side only.
        float[] r =  new float[] { 10, 10, 0, 0, 0, 0, 10, 10};
        this.selectedBackground = DrawableFactory.createRounded(Color.parseColor("#24AE0B"), r, 0F);
        this.unselectedBackground = DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10F);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wallet_manager_mpc;
    }

    @Override
    protected void bindListeners(BindingAdapter<ItemAccountBinding, OnekeyAddressResult>.BindingViewHolder holder) {
        holder.binding.iconOne.setOnClickListener(holder);
        holder.binding.iconTwo.setOnClickListener(holder);
        // Set once per holder, since bindItem only toggles the button's visibility.
        holder.binding.moreButton.setBackground(this.selectedBackground);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ItemAccountBinding binding, OnekeyAddressResult item, int position, int viewType) {
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        // A null current address never matches, so no row is highlighted then.
        boolean equals = item.getAddresses().equals(address);
        binding.moreButton.setVisibility(equals ? View.VISIBLE : View.GONE);
        // resolve bg with setVisibility
        if (binding.moreButton.getVisibility() == View.VISIBLE) {
            binding.detailLayout.setBackground(unselectedBackground);
        } else {
            binding.detailLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Unnamed rows get a one-based label, e.g. position 4 shows "Account #5".
        String label = com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getName()) ? "Account #"+ (position+1) : item.getName();
        binding.nameText.setText(label);
        binding.addressText.setText(item.getAddresses());
        binding.avatarView.setSeed(item.getAddresses());

        // Width drops from dp_230 to dp_210 while the more button is visible, so the address
        // leaves it room.
        binding.addressText.setMaxWidth(binding.addressText.getContext().getResources().getDimensionPixelSize(
                binding.moreButton.getVisibility() == View.VISIBLE ? R.dimen.dp_210: R.dimen.dp_230));
    }

}
