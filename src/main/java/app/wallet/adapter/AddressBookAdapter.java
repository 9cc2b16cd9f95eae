/*
 * Shows DtcAddressBook entries as list rows on top of BindingAdapter, which holds the item list
 * and the click listener. Each row shows the name, address, network and remarks, and draws a
 * blockies image seeded from the address. The separator is hidden on the last row.
 */
package app.wallet.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;

import java.util.List;

import app.adapter.BindingAdapter;

import app.binding.BlockiesItemBinding;

import app.callback.ItemClickListener;

import com.dalrevel.cn.R;

public class AddressBookAdapter extends BindingAdapter<BlockiesItemBinding, DtcAddressBook> {

    public AddressBookAdapter(List<DtcAddressBook> itemModelList, ItemClickListener listener) {
        super(itemModelList, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dtc_address_book;
    }

    @Override
    protected void bindListeners(BindingAdapter<BlockiesItemBinding, DtcAddressBook>.BindingViewHolder holder) {
        // The holder is the click listener for both the icon and the whole row, so clicks on
        // either go through the holder.
        holder.binding.iconView.setOnClickListener(holder);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(BlockiesItemBinding binding, DtcAddressBook item, int position, int viewType) {
        // Names longer than 10 characters are cut to their first 10 plus "...". For example, a
        // 14-character name shows its first 10 characters followed by the ellipsis. Names of 10
        // characters or fewer are shown whole.
        if (item.getName().length() > 10) {
            String substring = item.getName().substring(0, 10) + "...";
            binding.titleText.setText(substring);
        } else {
            binding.titleText.setText(item.getName());
        }

        binding.amountText.setText(item.getAddress());
        binding.subtitleText.setText(item.getNetwork());
        binding.statusText.setText(item.getRemarks());
        binding.blockiesView.setSeed(item.getAddress());

        // The separator is hidden only on the row whose position equals getItemCount() minus one. Every other
        // row shows it again, which matters because rows are reused.
        int size = getItemCount() - 1;
        if (position == size) {
            binding.separatorView.setVisibility(View.GONE);
        } else {
            binding.separatorView.setVisibility(View.VISIBLE);
        }
    }
}
