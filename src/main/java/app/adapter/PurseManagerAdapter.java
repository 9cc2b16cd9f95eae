package app.adapter;

import android.view.View;

import com.dalrevel.cn.mvp.model.entity.PurseBean;

import java.util.List;

import app.binding.ImageTextBase;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

/**
 * Purses in the manager list. getAdded() decides which icons a row shows.
 */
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
        holder.itemView.setOnClickListener(holder);
        // Only the first and fourth icons take clicks. The third is display only.
        holder.binding.iv1.setOnClickListener(holder);
        holder.binding.iv4.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ImageTextBase binding, PurseBean item, int position, int viewType) {
        // A value of 1 shows the third and fourth icons and hides the first. Any other value does
        // the reverse.
        if(item.getAdded()==1){
            binding.iv3.setVisibility(View.VISIBLE);
            binding.iv4.setVisibility(View.VISIBLE);
            binding.iv1.setVisibility(View.GONE);
        }else{
            binding.iv3.setVisibility(View.GONE);
            binding.iv4.setVisibility(View.GONE);
            binding.iv1.setVisibility(View.VISIBLE);
        }
        binding.tv2.setText(item.getPursename());
        // The balance label and the balance are joined by an ASCII colon.
        binding.tv1.setText(binding.tv1.getContext().getResources().getString(R.string.str_balance_2)+":"+item.getBalance());
        ImageLoader.loadImageArgb(binding.iv2.getContext(),binding.iv2,item.getPursepic(),true);
    }
}
