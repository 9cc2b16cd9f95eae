/*
 * Binds application cards: a null item shows an underlined add prompt instead of a card, and any
 * other item shows logo, title and introduction. When the adapter is editable, the card also shows
 * either the on-home icons or an add button, chosen by the item's isaddhome value. The card, the
 * add button and the fourth icon all report clicks through the shared holder with their own view
 * ids.
 */
package app.adapter;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;

import java.util.List;

import app.binding.MenuBindingBase;
import app.callback.ItemClickListener;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

/**
 * CAS 应用
 */
public class CasAdapter extends BindingAdapter<MenuBindingBase, CASDesktopBean> {

    /**
     * Fixed at construction; when false, bindItem never touches the icon frame, so its visibility
     * stays as the layout defines it.
     */
    private boolean editable;

    public CasAdapter(List<CASDesktopBean> items,
                      boolean editable, ItemClickListener listener) {
        super(items, listener);
        this.editable = editable;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_cas;
    }

    @Override
    protected void bindListeners(BindingAdapter<MenuBindingBase, CASDesktopBean>.BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
        holder.binding.firstIcon.setOnClickListener(holder);
        holder.binding.fourthIcon.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(MenuBindingBase binding, CASDesktopBean item, int position, int viewType) {
        // A null entry marks the placeholder slot: the card becomes INVISIBLE, keeping its size,
        // and the add prompt is shown instead.
        if (item == null) {
            binding.secondLabel.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.INVISIBLE);
            //设置TextView的下划线样式
            SpannableString spannableString = new SpannableString(
                    binding.secondLabel.getContext().getResources().getString(R.string.str_add_cas));
            // The span runs from 0 to the full length, so the whole prompt is underlined.
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            binding.secondLabel.setText(spannableString);
        } else {
            binding.secondLabel.setVisibility(View.INVISIBLE);
            binding.rootLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircleImage(binding.secondIcon.getContext(), binding.secondIcon,
                    item.getLogo(), R.mipmap.icon_cas_load, R.mipmap.icon_cas_load, true);
            binding.thirdLabel.setText(item.getTitle());
            binding.firstLabel.setText(item.getIntroduction());
            if (this.editable) {
                binding.iconFrame.setVisibility(View.VISIBLE);
                // isaddhome 1 shows the third and fourth icons; any other value hides them and
                // shows the add button, whose image is picked next.
                if (item.getIsaddhome() == 1) {
                    binding.thirdIcon.setVisibility(View.VISIBLE);
                    binding.fourthIcon.setVisibility(View.VISIBLE);
                    binding.firstIcon.setVisibility(View.GONE);
                } else {
                    binding.thirdIcon.setVisibility(View.GONE);
                    binding.fourthIcon.setVisibility(View.GONE);
                    binding.firstIcon.setVisibility(View.VISIBLE);
                    // -1 picks the save-style add icon; any other value besides 1, for example 0,
                    // gets the plain add icon.
                    binding.firstIcon.setImageResource(item.getIsaddhome() == -1 ?
                            R.mipmap.icon_cas_add_save : R.mipmap.icon_purse_manager_add);
                }
            }
        }
    }
}
