/*
 * Lists wallets so the user can manage which ones are added. Each row shows the name, balance and
 * icon. The added flag decides whether the reduce and move controls are visible or the add control
 * is. The add and reduce buttons register the holder as their click listener.
 */
package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import java.util.List;

import app.binding.ImageTextBase;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class PurseManagerAdapter extends BindingAdapter<ImageTextBase, PurseBean> {

    public PurseManagerAdapter(List<PurseBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_purse_manager;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        // The row root is registered as well, so a tap outside the two buttons also reaches the
        // holder.
        holder.itemView.setOnClickListener(holder);
        // Only ivAdd and ivReduce take clicks. ivMove is display only.
        holder.binding.ivAdd.setOnClickListener(holder);
        holder.binding.ivReduce.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ImageTextBase binding, PurseBean item, int position, int viewType) {
        // A value of 1 shows ivMove and ivReduce and hides ivAdd. Any other value does
        // the reverse.
        if(item.getAdded()==1){
            binding.ivMove.setVisibility(View.VISIBLE);
            binding.ivReduce.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.GONE);
        }else{
            binding.ivMove.setVisibility(View.GONE);
            binding.ivReduce.setVisibility(View.GONE);
            binding.ivAdd.setVisibility(View.VISIBLE);
        }
        binding.tvName.setText(item.getPursename());
        // The balance line is the str_balance_2 text, an ASCII colon, then the balance value.
        binding.tvBalance.setText(binding.tvBalance.getContext().getResources().getString(R.string.str_balance_2)+":"+item.getBalance());
        ImageLoader.loadImageArgb(binding.ivIcon.getContext(),binding.ivIcon,item.getPursepic(),true);
    }
}
