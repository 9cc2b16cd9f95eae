/*
 * Renders a three-button sort and filter bar for spot trading listings and keeps every chosen
 * option in one string map, filterParams. Taps on the comprehensive and price buttons update the
 * map and the button styles, then pass the map to the FilterCallback given at construction. The
 * filter button opens a bottom dialog built by FilterDialog, which reads and writes the same map
 * and calls the callback itself. The trading info set through setUserTradingInfo is read each time
 * the dialog binds, and without it the payment list is hidden.
 */
package com.dalrevel.cn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BottomDialogSlideEventLifecycleCallback;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import java.util.HashMap;
import java.util.Map;

import com.dalrevel.cn.R;

/**
 * 现货过滤器视图
 */
@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class FilterBarterSpotView extends RelativeLayout {

    // Receives the whole parameter map after each sort change or confirmed filter.
    public interface FilterCallback {
        void onFilterChanged(Map<String, String> params);
    }

    @BindView(R.id.comprehensiveSorting)
    TextViewDrawable comprehensiveSorting;
    @BindView(R.id.filterSorting)
    TextViewDrawable filterSorting;
    @BindView(R.id.priceSorting)
    TextViewDrawable priceSorting;

    // Package-visible so FilterDialog can read and write it. The keys used are yhttagsort,
    // yhtsorttype, minnum, maxnum, minprice, maxprice and sellpursetypes. The same instance is
    // passed to the callback every time, so a receiver that holds it sees later changes.
    Map<String, String> filterParams = new HashMap<>();

    private FilterCallback callback;

    private UserTradingInfo tradingInfo;

    private ClickProxyHandler clickTracker;

    public FilterBarterSpotView(Context context, FilterCallback callback) {
        super(context);
        initView(context);
        this.callback = callback;
    }

    private void initView(Context context) {
        inflate(context, R.layout.filter_barter_spot_layout, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.comprehensiveSorting, R.id.filterSorting, R.id.priceSorting})
    public void onClick(View view) {
        // The click handler is created on first use. When it reports the event as handled, the tap
        // is dropped before any state changes.
        if (clickTracker == null) {
            clickTracker = new ClickProxyHandler();
        }
        TrackEvent ne = TrackEvent.of("com/dalrevel/cn/view/FilterBarterSpotView", "onClick", new Object[]{view});
        if (clickTracker.handleButterKnifeClick(ne)){
            return;
        }
        int id = view.getId();
        // Comprehensive sorting only sets yhttagsort to "0". The yhtsorttype value stays as it
        // was, and the next price tap overwrites it.
        if (id == R.id.comprehensiveSorting) {
            // 综合排序
            filterParams.put("yhttagsort", "0");
            comprehensiveSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.comprehensive_selected));
            comprehensiveSorting.setTypeface(null, Typeface.BOLD);
            priceSorting.setTypeface(null, Typeface.NORMAL);
            priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_normal));
        } else if (id == R.id.priceSorting) {
            // 按价格排序
            comprehensiveSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.comprehensive_normal));
            comprehensiveSorting.setTypeface(null, Typeface.NORMAL);
            priceSorting.setTypeface(null, Typeface.BOLD);
            // A value of "1" means price sorting is already active, so this tap flips the
            // direction. A sorttype of "1" becomes "0" with the ascending icon; any other value
            // becomes "1" with the descending icon. Otherwise price sorting starts at "0",
            // ascending. Three taps coming from comprehensive give 0, 1, 0.
            String yhtTagSort = filterParams.get("yhttagsort");
            if (ObjectUtils.isNotEmpty(yhtTagSort) && "1".equals(yhtTagSort)) {
                String yhtSortType = filterParams.get("yhtsorttype");
                String yhtslat = "1";
                if (yhtslat.equals(yhtSortType)) {
                    yhtslat = "0";
                    priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
                } else {
                    priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_descending));
                }
                filterParams.put("yhtsorttype", yhtslat);
            } else {
                filterParams.put("yhttagsort", "1");
                filterParams.put("yhtsorttype", "0");
                priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
            }
        } else if (id == R.id.filterSorting) {
            // 点击筛选
            BottomDialog dialog = new BottomDialog(new FilterDialog(FilterBarterSpotView.this, R.layout.layout_dialogx_filter_spot_select));
            dialog.setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
                @Override
                public boolean onSlideClose(BottomDialog baseDialog) {
                    return super.onSlideClose(baseDialog);
                }

                @Override
                public boolean onSlideTouchEvent(BottomDialog baseDialog, View v, MotionEvent event) {
                    return super.onSlideTouchEvent(baseDialog, v, event);
                }
            }).show();
            // The filter dialog reports its own changes, so no callback fires here. Unknown ids
            // also return without notifying.
            return;
        }else {
            return;
        }
        // Reached only after a comprehensive or price tap.
        callback.onFilterChanged(filterParams);
    }

    UserTradingInfo getTradingInfo() {
        return tradingInfo;
    }

    FilterCallback getCallback() {
        return callback;
    }

    public void setUserTradingInfo(UserTradingInfo tradingInfo) {
        this.tradingInfo = tradingInfo;
    }
}
