package ui.adapter;

import androidx.core.content.ContextCompat;

import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import app.util2.ImageLoader;

import app.adapter.BindingAdapter;

import app.binding.BillBaseBinding;

import app.callback.ItemClickListener;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * Desktop card list bound through BillBaseBinding. Clicks go to the ItemClickListener passed in.
 */
public class CasDesktopAdapter extends app.adapter.BindingAdapter<BillBaseBinding, CASDesktopBean> {

    public CasDesktopAdapter(List<CASDesktopBean> data, ItemClickListener itemClickListener) {
        super(data,itemClickListener);

    }


    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_url;
    }

    @Override
    protected void bindListeners(BindingAdapter<BillBaseBinding, CASDesktopBean>.BindingViewHolder cl) {
        // Both the icon and the content area forward to the same click listener.
        cl.binding.image.setOnClickListener(cl);
        cl.binding.contentLayout.setOnClickListener(cl);

    }

    @Override
    protected void bindItem(BillBaseBinding binding, CASDesktopBean m, int position, int viewType) {
        binding.timeText.setText(m.getTitle());
        binding.titleText.setText(m.getIntroduction());
        ImageLoader.loadImage(binding.stateIcon.getContext(),binding.stateIcon,m.getLogo());
        // Isaddhome 1 shows the chosen icon. Any other value shows the add icon.
        binding.image.setImageDrawable(ContextCompat.getDrawable(binding.image.getContext(), m.getIsaddhome() == 1 ? R.mipmap.icon_choice_01 : R.mipmap.icon_add_03));
    }
}
