/*
 * Lists hardware wallet addresses and highlights the row whose address matches the current wallet
 * address from UserInfoStore. The two backgrounds are built once in the constructor and shared by
 * all rows: the green one goes on the copy button, the light one on the info block of the matching
 * row. The two icon views and the row root report clicks through the holder by view id.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;

import app.binding.BaseAddressIconBinding;
import app.callback.ItemClickListener;
import app.user.UserInfoStore;
import app.util2.DrawableFactory;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * 硬件钱包
 */
public class HardwareWalletAdapter extends BindingAdapter<BaseAddressIconBinding, OnekeyAddressResult> {

    private Drawable selectedBackground, unselectedBackground;


    public HardwareWalletAdapter(List<OnekeyAddressResult> items, ItemClickListener listener) {
        super(items, listener);
        // Eight radius values, with 10 only in the first two and last two slots, so the green
        // background is rounded on one side only.
        float[] r =  new float[] { 10, 10, 0, 0, 0, 0, 10, 10};
        this.selectedBackground = DrawableFactory.createRounded(Color.parseColor("#24AE0B"), r, 0F);
        // The light background has one uniform radius of 10 instead of per-corner values.
        this.unselectedBackground = DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 10F);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_wallet_manager_hardware;
    }

    @Override
    protected void bindListeners(BindingAdapter<BaseAddressIconBinding, OnekeyAddressResult>.BindingViewHolder holder) {
        holder.binding.iconIv1.setOnClickListener(holder);
        holder.binding.iconIv2.setOnClickListener(holder);
        holder.binding.getRoot().setOnClickListener(holder);
        // The button's background is set once per holder; bindItem only toggles its visibility.
        holder.binding.copyBtn.setBackground(this.selectedBackground);
    }

    @Override
    protected void bindItem(BaseAddressIconBinding binding, OnekeyAddressResult item, int position, int viewType) {
        String address = UserInfoStore.getInstance().getWalletInfo().getAddress();
        // equals is called on the item's address, so a null current address just never matches.
        boolean equals = item.getAddresses().equals(address);
        binding.copyBtn.setVisibility(equals ? View.VISIBLE : View.GONE);
        // resolve bg with setVisibility
        if (binding.copyBtn.getVisibility() == View.VISIBLE) {
            binding.infoLayout.setBackground(unselectedBackground);
        } else {
            binding.infoLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Rows without a name get a one-based label, e.g. position 0 shows "Account #1".
        String label = com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getName()) ? "Account #"+ (position+1) : item.getName();
        binding.nameTv.setText(label);
        binding.addressTv.setText(item.getAddresses());
        binding.blockiesIv.setSeed(item.getAddresses());
        binding.oneKeyNameTv.setText(item.getOneKeyName());
        // The address may take dp_230 normally but only dp_210 when the copy button is shown,
        // leaving room for the button.
        binding.addressTv.setMaxWidth(binding.addressTv.getContext().getResources().getDimensionPixelSize(
                binding.copyBtn.getVisibility() == View.VISIBLE ? R.dimen.dp_210: R.dimen.dp_230));
    }

}
