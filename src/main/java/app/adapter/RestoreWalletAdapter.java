/*
 * Lists wallets offered for restore, each with a one-based account label, its address, an
 * address-seeded avatar and a selection tick. The row and its tick icon both report clicks through
 * the holder, told apart by view id.
 */
package app.adapter;

import com.dalrevel.cn.mvp.model.entity.RestoreWalletBean;

import java.util.List;

import app.binding.AddressAvatarLayout;
import app.callback.ItemClickListener;

import com.dalrevel.cn.R;

/**
 * 选择恢复钱包列表
 */
public class RestoreWalletAdapter extends BindingAdapter<AddressAvatarLayout, RestoreWalletBean> {

    public RestoreWalletAdapter(List<RestoreWalletBean> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_restore_wallet;
    }

    @Override
    protected void bindListeners(BindingAdapter<AddressAvatarLayout, RestoreWalletBean>.BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
        holder.binding.iconImage.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(AddressAvatarLayout binding, RestoreWalletBean item, int position, int viewType) {
        // The one-based label goes into addressText, e.g. position 2 shows "Account #3", while the
        // address itself goes into nameText.
        binding.addressText.setText("Account #" + (position+1));
        binding.nameText.setText(item.getAddress());
        binding.avatarView.setSeed(item.getAddress());
        // The tick only mirrors the item's select flag; nothing here changes that flag, so it must
        // be updated and the row rebound for the tick to change.
        binding.iconImage.setImageResource(item.isSelect() ?
                R.mipmap.icon_cb_select_purse_s : R.mipmap.icon_cb_select_purse_n);
    }

}
