/*
 * Shows message center entries with a logo, title, content and creation time. Each row also has an
 * optional selection check image and a dot whose visibility follows the message status. The banner
 * image, the close button and the row root all report clicks to the same holder.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;

import app.binding.HeaderBinding;
import app.callback.ItemClickListener;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

public class MessageCenterAdapter extends BindingAdapter<HeaderBinding, MessageCenterBean> {
    private Drawable background;

    public MessageCenterAdapter(List<MessageCenterBean> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
        background = DrawableFactory.createCircle(Color.parseColor("#FF3E41"));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message_center;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        // The circle drawable is set on the divider once, when listeners are bound, rather than on
        // every bind, because it does not change per item.
        holder.binding.divider.setBackground(background);
        holder.binding.ivBanner.setOnClickListener(holder);
        holder.binding.ibClose.setOnClickListener(holder);
        holder.binding.getRoot().setOnClickListener(holder);
    }

    @Override
    protected void bindItem(HeaderBinding binding, MessageCenterBean item, int position, int viewType) {
        binding.ivBanner.setVisibility(item.isShowSelect()?View.VISIBLE:View.GONE);
        binding.ivBanner.setImageResource(item.isSelect()? R.mipmap.icon_cb_select_purse_s:R.mipmap.icon_cb_select_purse_n);
        // A status other than 0 hides the dot but keeps its space. Status 0 shows it.
        binding.divider.setVisibility(item.getStatus()!=0?View.INVISIBLE:View.VISIBLE);
        binding.tvDescription.setText(item.getTitle());
        binding.tvTitle.setText(item.getContent());
        ImageLoader.loadImage(binding.ivLogo.getContext(),binding.ivLogo,item.getIcon());
        binding.tvSubtitle.setText(item.getCreatetime());
    }
}
