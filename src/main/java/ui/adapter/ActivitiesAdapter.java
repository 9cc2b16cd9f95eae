/*
 * Binds each ActivityConfig into a list row: its name and remarks as text, its remote image loaded
 * asynchronously as the row background, and an arrow that shows only when a link exists. A row tap
 * first passes through a lazily created ClickProxyHandler, which may consume it, and then opens
 * the link in X5WebViewActivity. A row with an empty link does nothing when tapped.
 */
package ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.util2.ImageLoader;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import java.util.List;

import com.dalrevel.cn.mvp.model.entity.ActivityConfig;

import com.dalrevel.cn.R;

/**
 * 商品活动的Adapter
 */
public class ActivitiesAdapter extends BaseQuickAdapter<ActivityConfig, BaseViewHolder> {

    /**
     * Created on the first click and then reused for later clicks on any row, so whatever state it
     * keeps spans every row of this adapter.
     */
    private ClickProxyHandler clickGuard;
    public ActivitiesAdapter(int layoutResId, List<ActivityConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityConfig item) {
        LinearLayout lyActivitiesBg = helper.getView(R.id.ly_goods_activites);
        helper.setText(R.id.tv_activity_name, item.getName());
        helper.setText(R.id.tv_activity_remarks, item.getRemarks());
        // Loading is asynchronous, so the background is applied in onResourceReady after convert
        // has returned.
        ImageLoader.loadBitmap(getContext(), item.getImageUrl(), new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lyActivitiesBg.setBackground(resource);
            }
        });
        
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout is the same with
        // or without a link. getLinkUrl must be non-null here, or isEmpty throws.
        ivArrow.setVisibility(item.getLinkUrl().isEmpty() ? View.INVISIBLE : View.VISIBLE);

        lyActivitiesBg.setOnClickListener(v->{
            onActivityClick(item, v);
        });
    }

    @Override
    public int getItemCount() {
        // One row per item in the data.
        return super.getItemCount();
    }
    
    private void onActivityClick(ActivityConfig item, View v) {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/adapter/me/ActivitiesAdapter", "lambda$convert$0", new Object[]{v});
        // A true result means the guard consumed this click, so neither the link check nor
        // navigation runs.
        if (clickGuard.handleClick(trackEvent)) {
            return;
        }

        String url = item.getLinkUrl();
        // This is the same empty-link rule the arrow uses: an empty URL makes the tap a no-op.
        if (url.isEmpty()) {
            return;
        }
        X5WebViewActivity.start(getContext(), url);
    }
}
