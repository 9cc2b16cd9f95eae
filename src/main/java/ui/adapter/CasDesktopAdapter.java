/*
 * Binds CASDesktopBean cards through the BindingAdapter base, using the item_url layout and
 * BillBaseBinding. The title and introduction fill two text views, the logo loads into the state
 * icon, and the image shows one of two icons depending on getIsaddhome. Clicks on the image and on
 * the content area are handed to the holder itself as listener.
 */
package ui.adapter;

import androidx.core.content.ContextCompat;

import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import app.util2.ImageLoader;

import app.adapter.BindingAdapter;

import app.binding.BillBaseBinding;

import app.callback.ItemClickListener;

import java.util.List;

import com.dalrevel.cn.R;

public class CasDesktopAdapter extends app.adapter.BindingAdapter<BillBaseBinding, CASDesktopBean> {

    public CasDesktopAdapter(List<CASDesktopBean> data, ItemClickListener itemClickListener) {
        super(data,itemClickListener);

    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_url;
    }

    @Override
    protected void bindListeners(BindingAdapter<BillBaseBinding, CASDesktopBean>.BindingViewHolder holder) {
        holder.binding.image.setOnClickListener(holder);
        holder.binding.contentLayout.setOnClickListener(holder);

    }

    @Override
    protected void bindItem(BillBaseBinding binding, CASDesktopBean item, int position, int viewType) {
        binding.timeText.setText(item.getTitle());
        binding.titleText.setText(item.getIntroduction());
        ImageLoader.loadImage(binding.stateIcon.getContext(),binding.stateIcon,item.getLogo());
        // Only the value 1 selects icon_choice_01; any other value, including 0, shows
        // icon_add_03.
        binding.image.setImageDrawable(ContextCompat.getDrawable(binding.image.getContext(), item.getIsaddhome() == 1 ? R.mipmap.icon_choice_01 : R.mipmap.icon_add_03));
    }
}
