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
        holder.binding.firstIcon.setOnClickListener(holder);
        holder.binding.fourthIcon.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(ImageTextBase binding, PurseBean item, int position, int viewType) {
        // A value of 1 shows the third and fourth icons and hides the first. Any other value does
        // the reverse.
        if(item.getAdded()==1){
            binding.thirdIcon.setVisibility(View.VISIBLE);
            binding.fourthIcon.setVisibility(View.VISIBLE);
            binding.firstIcon.setVisibility(View.GONE);
        }else{
            binding.thirdIcon.setVisibility(View.GONE);
            binding.fourthIcon.setVisibility(View.GONE);
            binding.firstIcon.setVisibility(View.VISIBLE);
        }
        binding.secondText.setText(item.getPursename());
        // The balance label and the balance are joined by an ASCII colon.
        binding.firstText.setText(binding.firstText.getContext().getResources().getString(R.string.str_balance_2)+":"+item.getBalance());
        ImageLoader.loadImageArgb(binding.secondIcon.getContext(),binding.secondIcon,item.getPursepic(),true);
    }
}
