/*
 * Shows a row of four labels that sort and filter a futures listing, and keeps the query in
 * filterParams, a map that every tap edits and hands to the callback. The three sort labels pick a
 * column and flip its direction in place. The filter label opens FilterFuturesDialog, which reads
 * and writes the same map and reaches the listener, context and trading info through the static
 * accessors. Views are inflated and bound in initView, and the matching binding class routes each
 * label's click into onClick.
 */
package com.dalrevel.cn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import java.util.HashMap;
import java.util.Map;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import com.dalrevel.cn.R;

@SuppressLint({"NonConstantResourceId", "ViewConstructor"})
public class FilterBarterFuturesView extends RelativeLayout {
    // Receives the whole filterParams map after each sort tap and after each dialog confirm, so it
    // must be non-null by then.
    private FilterBarterSpotView.FilterCallback listener;
    @BindView(R.id.comprehensiveSorting)
    TextViewDrawable comprehensiveSorting;
    @BindView(R.id.priceSorting)
    TextViewDrawable priceSorting;
    @BindView(R.id.filterSorting)
    TextViewDrawable filterSorting;
    @BindView(R.id.arrivalTimeSorting)
    TextViewDrawable arrivalTimeSorting;
    // Package-private so the dialog can edit it directly. "yhttagsort" holds the sort column: "0"
    // for comprehensive, "1" for price and "2" for arrival time. "yhtsorttype" holds the
    // direction, with "0" drawn as ascending and "1" as descending. The filter keys are added by
    // the dialog. The map itself is passed to the listener, so later edits are visible through any
    // reference it keeps.
    Map<String, String> filterParams = new HashMap<>();
    // Stays null until setUserTradingInfo is called. In that case the dialog hides its payment and
    // arrival-time sections.
    private UserTradingInfo tradingInfo;
    private Context context;
    // Created on the first click and reused for every click after it.
    private ClickProxyHandler tracer;

    public FilterBarterFuturesView(Context context, FilterBarterSpotView.FilterCallback listener) {
        super(context);
        initView(context);
        this.listener = listener;
    }

    // Accessors used by the filter dialog
    static FilterBarterSpotView.FilterCallback listenerOf(FilterBarterFuturesView view) {
        return view.listener;
    }

    static Context contextOf(FilterBarterFuturesView view) {
        return view.context;
    }

    // Returns null if setUserTradingInfo was never called.
    static UserTradingInfo tradingInfoOf(FilterBarterFuturesView view) {
        return view.tradingInfo;
    }

    // Inflating must come before binding, because the binding's required-view lookups search the
    // children that inflate adds to this layout.
    private void initView(Context context) {
        inflate(context, R.layout.filter_barter_futures_layout, this);
        ButterKnife.bind(this);
        this.context = context;
    }

    @OnClick({R.id.comprehensiveSorting, R.id.priceSorting, R.id.filterSorting, R.id.arrivalTimeSorting})
    public void onClick(View view) {
        if (tracer == null) {
            tracer = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/view/FilterBarterFuturesView",
                "onClick", new Object[]{view});
        // When the handler reports the click as consumed, the tap changes no map entry, no label
        // and no listener.
        if (tracer.handleButterKnifeClick(trackEvent)) {
            return;
        }
        TextViewDrawable textViewDrawable;
        Drawable drawable;
        switch (view.getId()) {
            case R.id.comprehensiveSorting:
                // Only the column is reset, and "yhtsorttype" keeps whatever the last price or
                // arrival-time tap left in it.
                filterParams.put("yhttagsort", "0");
                comprehensiveSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.comprehensive_selected));
                comprehensiveSorting.setTypeface(null, Typeface.BOLD);
                priceSorting.setTypeface(null, Typeface.NORMAL);
                arrivalTimeSorting.setTypeface(null, Typeface.NORMAL);
                //恢复默认箭头
                priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_normal));
                textViewDrawable = arrivalTimeSorting;
                drawable = ResourceUtils.getDrawable(R.drawable.icon_sort_normal);
                textViewDrawable.setRightDrawable(drawable);
                break;
            case R.id.priceSorting:
                arrivalTimeSorting.setTypeface(null, Typeface.NORMAL);
                comprehensiveSorting.setTypeface(null, Typeface.NORMAL);
                priceSorting.setTypeface(null, Typeface.BOLD);
                arrivalTimeSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_normal));
                comprehensiveSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.comprehensive_normal));
                // A tap on the column already in use flips the direction, and a tap on another
                // column switches to price ascending. For example, starting from "0", the first
                // tap stores "1"/"0" (ascending), the second stores "1"/"1" (descending) and the
                // third stores "1"/"0" again.
                if (ObjectUtils.isNotEmpty(filterParams.get("yhttagsort")) && "1".equals(filterParams.get("yhttagsort"))) {
                    if ("1".equals(filterParams.get("yhtsorttype"))) {
                        filterParams.put("yhtsorttype", "0");
                        priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
                    } else {
                        filterParams.put("yhtsorttype", "1");
                        priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_descending));
                    }
                } else {
                    filterParams.put("yhttagsort", "1");
                    filterParams.put("yhtsorttype", "0");
                    priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
                }
                break;
            // Returns instead of breaking, so opening the dialog does not notify the listener. The
            // dialog's confirm handler does that.
            case R.id.filterSorting:
                FilterFuturesDialog dialog = new FilterFuturesDialog(this, R.layout.layout_dialogx_filter_futures_select);
                BottomDialog filterDialog = new BottomDialog(dialog);
                // Both overrides only delegate to the superclass.
                filterDialog.setDialogLifecycleCallback(new BottomDialogSlideEventLifecycleCallback<BottomDialog>() {
                    @Override
                    public boolean onSlideClose(BottomDialog baseDialog) {
                        return super.onSlideClose(baseDialog);
                    }

                    @Override
                    public boolean onSlideTouchEvent(BottomDialog baseDialog, View v, MotionEvent event) {
                        return super.onSlideTouchEvent(baseDialog, v, event);
                    }
                }).show();
                return;
            case R.id.arrivalTimeSorting:
                comprehensiveSorting.setTypeface(null, Typeface.NORMAL);
                arrivalTimeSorting.setTypeface(null, Typeface.BOLD);
                priceSorting.setTypeface(null, Typeface.NORMAL);
                priceSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_normal));
                comprehensiveSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.comprehensive_normal));
                // Same toggle as price, keyed on column "2". A first tap from any other column
                // stores "2"/"0" and shows the ascending arrow.
                if (ObjectUtils.isNotEmpty(filterParams.get("yhttagsort")) && "2".equals(filterParams.get("yhttagsort"))) {
                    if ("1".equals(filterParams.get("yhtsorttype"))) {
                        filterParams.put("yhtsorttype", "0");
                        arrivalTimeSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
                    } else {
                        filterParams.put("yhtsorttype", "1");
                        arrivalTimeSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_descending));
                    }
                } else {
                    filterParams.put("yhttagsort", "2");
                    filterParams.put("yhtsorttype", "0");
                    arrivalTimeSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.icon_sort_ascending));
                }
                break;
            // Clicks from any other id are ignored, and the listener is not called.
            default:
                return;
        }
        listener.onFilterChanged(filterParams);
    }


    // The dialog reads this each time it is bound, so a new value shows on the next opening of the
    // filter dialog, not in one already open.
    public void setUserTradingInfo(UserTradingInfo info) {
        this.tradingInfo = info;
    }
}
