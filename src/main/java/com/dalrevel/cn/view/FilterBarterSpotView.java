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

import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.f0_2;
import com.kongzue.dialogx.dialogs.a_2;
import com.kongzue.dialogx.interfaces.c_2;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import java.util.HashMap;
import java.util.Map;

import xyz.app.main.R;

/**
 * 现货过滤器视图
 */
@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class FilterBarterSpotView extends RelativeLayout {

    public interface FilterCallback {
        void onFilterChanged(Map<String, String> params);
    }

    @BindView(R.ViewIds.comprehensiveSorting)
    TextViewDrawable comprehensiveSorting;
    @BindView(R.ViewIds.filterSorting)
    TextViewDrawable filterSorting;
    @BindView(R.ViewIds.priceSorting)
    TextViewDrawable priceSorting;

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

    @OnClick({R.ViewIds.comprehensiveSorting, R.ViewIds.filterSorting, R.ViewIds.priceSorting})
    public void onClick(View view) {
        if (clickTracker == null) {
            clickTracker = new ClickProxyHandler();
        }
        TrackEvent ne = TrackEvent.of("com/dalrevel/cn/view/FilterBarterSpotView", "onClick", new Object[]{view});
        if (clickTracker.handleButterKnifeClick(ne)){
            return;
        }
        int id = view.getId();
        if (id == R.ViewIds.comprehensiveSorting) {
            // 综合排序
            filterParams.put("yhttagsort", "0");
            comprehensiveSorting.setRightDrawable(f0_2.a(R.drawable.comprehensive_selected));
            comprehensiveSorting.setTypeface(null, Typeface.BOLD);
            priceSorting.setTypeface(null, Typeface.NORMAL);
            priceSorting.setRightDrawable(f0_2.a(R.drawable.icon_sort_normal));
        } else if (id == R.ViewIds.priceSorting) {
            // 按价格排序
            comprehensiveSorting.setRightDrawable(f0_2.a(R.drawable.comprehensive_normal));
            comprehensiveSorting.setTypeface(null, Typeface.NORMAL);
            priceSorting.setTypeface(null, Typeface.BOLD);
            String yhtTagSort = filterParams.get("yhttagsort");
            if (a0_2.e(yhtTagSort) && "1".equals(yhtTagSort)) {
                String yhtSortType = filterParams.get("yhtsorttype");
                String yhtslat = "1";
                if (yhtslat.equals(yhtSortType)) {
                    yhtslat = "0";
                    priceSorting.setRightDrawable(f0_2.a(R.drawable.icon_sort_ascending));
                } else {
                    priceSorting.setRightDrawable(f0_2.a(R.drawable.icon_sort_descending));
                }
                filterParams.put("yhtsorttype", yhtslat);
            } else {
                filterParams.put("yhttagsort", "1");
                filterParams.put("yhtsorttype", "0");
                priceSorting.setRightDrawable(f0_2.a(R.drawable.icon_sort_ascending));
            }
        } else if (id == R.ViewIds.filterSorting) {
            // 点击筛选
            a_2 dialog = new a_2(new FilterDialog(FilterBarterSpotView.this, R.layout.layout_dialogx_filter_spot_select));
            dialog.y1(new c_2<a_2>() {
                @Override
                public boolean c(a_2 baseDialog) {
                    return super.c(baseDialog);
                }

                @Override
                public boolean d(a_2 baseDialog, View v, MotionEvent event) {
                    return super.d(baseDialog, v, event);
                }
            }).m0();
            return;
        }else {
            return;
        }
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
