/*
 * Lists transfer users with an avatar loaded from its URL, a node name and a node code in
 * brackets; a tap on any part of the row reaches the listener through the holder.
 */
package app.adapter;

import android.annotation.SuppressLint;

import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;

import java.util.List;

import app.binding.AvatarItemBinding;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

/**
 * 转账用户列表
 */
public class TransferUserAdapter extends BindingAdapter<AvatarItemBinding, TransferAccountsUserModel> {

    public TransferUserAdapter(List<TransferAccountsUserModel> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_transfer_user_item;
    }

    @Override
    protected void bindListeners(BindingAdapter<AvatarItemBinding, TransferAccountsUserModel>.BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindItem(AvatarItemBinding binding, TransferAccountsUserModel item, int position, int viewType) {
        // The avatar is loaded from the item's image URL each time the row is bound.
        ImageLoader.loadImage(binding.avatarImage.getContext(),
                binding.avatarImage, item.getImgurl());
        binding.detailText.setText(item.getNodename());
        // The node code is wrapped in parentheses, e.g. A01 shows as (A01); the lint warning about
        // concatenated text is suppressed above.
        binding.nameText.setText("(" + item.getNodecode() + ")");
    }

}
