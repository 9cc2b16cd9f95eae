/*
 * Fills the futures filter bottom sheet and handles its close, reset and confirm buttons. onBind
 * pre-fills the four range inputs from the view's filterParams and, when trading info is set,
 * builds a multiple-choice payment grid and a single-choice arrival-time grid with saved choices
 * checked. Reset removes the six filter keys and clears the inputs and selections. Confirm writes
 * them back, notifies the listener, marks the filter label when any filter is set, and closes.
 * Each button first passes its click to a ClickProxyHandler and stops if the handler reports it
 * consumed.
 */
package com.dalrevel.cn.view;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.dalrevel.cn.mvp.model.entity.barter.TimeFilterBean;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.adapter.LabelAdapter;
import app.adapter.TimeFilterAdapter;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.widget.divider.ListDividerDecoration;

import com.dalrevel.cn.R;

/**
 * Supplies the layout and the bind logic that the BottomDialog created in
 * FilterBarterFuturesView.onClick displays.
 */
class FilterFuturesDialog extends OnBindView<BottomDialog> {
    /**
     * Owner of the shared filterParams map and of the filterSorting label that reset and confirm
     * restyle.
     */
    final FilterBarterFuturesView futuresView;
    private ClickProxyHandler tracer;
    /**
     * Static because onCloseClick is static, so one handler serves the close button of every
     * dialog instance.
     */
    private static ClickProxyHandler staticTracer;

    FilterFuturesDialog(FilterBarterFuturesView futuresView, int layoutResId) {
        super(layoutResId);
        this.futuresView = futuresView;
    }

    @Override
    public void onBind(BottomDialog baseDialog, View root) {
        root.findViewById(R.id.closed).setOnClickListener(v -> onCloseClick(baseDialog, v));
        // The field names do not follow the ids. minNub feeds "minnum", maxNub feeds "maxnum",
        // minPrice feeds "minprice" and maxPrice feeds "maxprice", and reset and confirm use that
        // same pairing.
        BackEditText buyLimitRight = root.findViewById(R.id.minNub);
        BackEditText buyNumberRight = root.findViewById(R.id.maxNub);
        BackEditText sellPriceRight = root.findViewById(R.id.minPrice);
        BackEditText sellLimitRight = root.findViewById(R.id.maxPrice);
        buyLimitRight.setText(futuresView.filterParams.get("minnum"));
        buyNumberRight.setText(futuresView.filterParams.get("maxnum"));
        sellPriceRight.setText(futuresView.filterParams.get("minprice"));
        sellLimitRight.setText(futuresView.filterParams.get("maxprice"));
        RecyclerView paymentList = root.findViewById(R.id.paymentList);
        RecyclerView arrivalTimeList = root.findViewById(R.id.arrivalTimeList);
        // 设置布局管理器
        paymentList.setLayoutManager(new GridLayoutManager(futuresView.getContext(), 3));
        paymentList.setHasFixedSize(true);
        arrivalTimeList.setLayoutManager(new GridLayoutManager(futuresView.getContext(), 4));
        arrivalTimeList.setHasFixedSize(true);
        LabelAdapter labelAdapter = new LabelAdapter();
        TimeFilterAdapter timeFilterAdapter = new TimeFilterAdapter();
        // One decoration instance serves both lists. It draws 16dp white dividers between items
        // only, none before the first or after the last.
        ListDividerDecoration decoration = new ListDividerDecoration(futuresView.getContext(), 0);
        decoration.setDividerSize(SizeUtils.dp2px(16.0F));
        decoration.setPaintColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
        decoration.setDrawBeforeFirst(false);
        decoration.setDrawAfterLast(false);
        paymentList.addItemDecoration(decoration);
        arrivalTimeList.addItemDecoration(decoration);
        labelAdapter.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        timeFilterAdapter.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        arrivalTimeList.setAdapter(timeFilterAdapter);
        paymentList.setAdapter(labelAdapter);
        // When no trading info is set, both choice sections and their titles are hidden. The range
        // inputs stay visible.
        if (ObjectUtils.isNotEmpty(FilterBarterFuturesView.tradingInfoOf(futuresView))) {
            // getSellpursetypes() must return a non-null list, because isEmpty is called on it.
            if (!FilterBarterFuturesView.tradingInfoOf(futuresView).getSellpursetypes().isEmpty()) {
                List<UserTradingInfo.SellpursetypesDTO> list = FilterBarterFuturesView.tradingInfoOf(futuresView).getSellpursetypes();
                labelAdapter.setItems(list);
                String sellPayType = futuresView.filterParams.get("sellpursetypes");
                if (ObjectUtils.isNotEmpty(sellPayType)) {
                    // Checks each item whose key is in the saved comma list. For example, saved
                    // "a,c" against keys a, b and c checks positions 0 and 2 and unchecks 1.
                    String[] sellPayList = sellPayType.split(",");
                    for (int i = 0; i < list.size(); i++) {
                        UserTradingInfo.SellpursetypesDTO mTextBean = list.get(i);
                        labelAdapter.setChecked2(i, Arrays.asList(sellPayList).contains(mTextBean.getKey()));
                    }
                } else {
                    // With nothing saved, every payment item is explicitly unchecked.
                    for (int i = 0; i < list.size(); i++) {
                        labelAdapter.setChecked2(i, false);
                    }
                }
            }
            if (ObjectUtils.isNotEmpty(FilterBarterFuturesView.tradingInfoOf(futuresView).getArrivaltimes())) {
                // Each comma-separated value becomes one item, with the raw value as its date and
                // the within_days string as its label. For example, "3,7" gives two items with
                // dates "3" and "7".
                String[] arrivalTimesItems = FilterBarterFuturesView.tradingInfoOf(futuresView).getArrivaltimes().split(",");
                List<TimeFilterBean> list = new ArrayList<>();
                Resources resources = FilterBarterFuturesView.contextOf(futuresView).getResources();
                for (String time : arrivalTimesItems) {
                    TimeFilterBean bean = new TimeFilterBean();
                    bean.setDate(time);
                    bean.setShowDate(resources.getString(R.string.within_days, time));
                    list.add(bean);
                }
                timeFilterAdapter.setItems(list);
                String arrivalTime = futuresView.filterParams.get("arrivaltime");
                if (ObjectUtils.isNotEmpty(arrivalTime)) {
                    // Only matching positions are checked, and others are left untouched. Because
                    // the adapter is single-choice, a saved value holds one date.
                    String[] selectedTimes = arrivalTime.split(",");
                    for (int i = 0; i < list.size(); i++) {
                        TimeFilterBean bean = list.get(i);
                        boolean isExist = Arrays.asList(selectedTimes).contains(bean.getDate());
                        if (isExist) {
                            timeFilterAdapter.setChecked2(i, true);
                        }
                    }
                }
            }
        } else {
            paymentList.setVisibility(View.GONE);
            root.findViewById(R.id.paymentTitle).setVisibility(View.GONE);
            arrivalTimeList.setVisibility(View.GONE);
            root.findViewById(R.id.arrivalTimeTitle).setVisibility(View.GONE);
        }
        // Both handlers capture the inputs and adapters created in this bind, so they act on this
        // dialog instance only.
        root.findViewById(R.id.reset).setOnClickListener(v -> onResetClick(labelAdapter, timeFilterAdapter, buyLimitRight, buyNumberRight, sellPriceRight, sellLimitRight, v));
        root.findViewById(R.id.filterSelect).setOnClickListener(v -> onConfirmClick(buyLimitRight, buyNumberRight, sellPriceRight, sellLimitRight, labelAdapter, timeFilterAdapter, baseDialog, v));
    }

    private static void onCloseClick(BottomDialog baseDialog, View v) {
        if (staticTracer == null) {
            staticTracer = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/view/FilterBarterFuturesView$2",
                "lambda$onBind$0", new Object[]{v});
        if (staticTracer.handleClick(trackEvent)) {
            return;
        }
        // Closing applies nothing, and the map keeps whatever it held when the dialog opened.
        baseDialog.dismiss();
    }

    /**
     * Entry for FilterBarterFuturesClickListener: runs the reset of the given dialog.
     */
    public static void callReset(FilterFuturesDialog dialog, LabelAdapter labelAdapter, TimeFilterAdapter timeFilterAdapter, BackEditText buyLimitRight, BackEditText buyNumberRight, BackEditText sellPriceRight, BackEditText sellLimitRight, View v) {
        dialog.onResetClick(labelAdapter, timeFilterAdapter, buyLimitRight, buyNumberRight, sellPriceRight, sellLimitRight, v);
    }

    /**
     * Removes only the six filter keys, so the sort column and direction stay. It neither notifies
     * the listener nor dismisses. The emptied map reaches the listener at the next confirm or sort
     * tap.
     */
    private void onResetClick(LabelAdapter labelAdapter, TimeFilterAdapter timeFilterAdapter, BackEditText buyLimitRight, BackEditText buyNumberRight, BackEditText sellPriceRight, BackEditText sellLimitRight, View v) {
        if (tracer == null) {
            tracer = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/view/FilterBarterFuturesView$2",
                "lambda$onBind$1", new Object[]{v});
        if (tracer.handleClick(trackEvent)) {
            return;
        }
        // Two separate states are cleared: the adapters' selected positions and the checked flag
        // on each item bean.
        labelAdapter.clearSelection();
        timeFilterAdapter.clearSelection();
        List<UserTradingInfo.SellpursetypesDTO> items = labelAdapter.getItemList();
        for (UserTradingInfo.SellpursetypesDTO item : items) {
            item.setChecked(false);
        }
        labelAdapter.notifyDataSetChanged();
        List<TimeFilterBean> dtos = timeFilterAdapter.getItemList();
        for (TimeFilterBean dto : dtos) {
            dto.setChecked(false);
        }
        timeFilterAdapter.notifyDataSetChanged();
        futuresView.filterParams.remove("minnum");
        futuresView.filterParams.remove("maxnum");
        futuresView.filterParams.remove("minprice");
        futuresView.filterParams.remove("maxprice");
        futuresView.filterParams.remove("sellpursetypes");
        futuresView.filterParams.remove("arrivaltime");
        buyLimitRight.setText("");
        buyNumberRight.setText("");
        sellPriceRight.setText("");
        sellLimitRight.setText("");
        futuresView.filterSorting.setTypeface(null, Typeface.NORMAL);
        futuresView.filterSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.filter_normal));
    }

    private void onConfirmClick(BackEditText buyLimitRight, BackEditText buyNumberRight, BackEditText sellPriceRight, BackEditText sellLimitRight, LabelAdapter labelAdapter, TimeFilterAdapter timeFilterAdapter, BottomDialog baseDialog, View v) {
        if (tracer == null) {
            tracer = new ClickProxyHandler();
        }
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/view/FilterBarterFuturesView$2",
                "lambda$onBind$2", new Object[]{v});
        if (tracer.handleClick(trackEvent)) {
            return;
        }
        // Each requireNonNull throws if getText returns null. Blank inputs are stored as empty
        // strings, not removed.
        futuresView.filterParams.put("minnum", Objects.requireNonNull(buyLimitRight.getText()).toString());
        futuresView.filterParams.put("maxnum", Objects.requireNonNull(buyNumberRight.getText()).toString());
        futuresView.filterParams.put("minprice", Objects.requireNonNull(sellPriceRight.getText()).toString());
        futuresView.filterParams.put("maxprice", Objects.requireNonNull(sellLimitRight.getText()).toString());
        // Positions can map to false once unchecked, so each value is tested. For example,
        // {0:true, 2:false, 3:true} selects items 0 and 3.
        SparseBooleanArray paymentIds = labelAdapter.getCheckedItemPositions();
        List<UserTradingInfo.SellpursetypesDTO> selectedItems = new ArrayList<>();
        for (int i = 0; i < paymentIds.size(); i++) {
            int key = paymentIds.keyAt(i);
            Boolean b = paymentIds.get(key);
            LogUtils.a("SparseBooleanArray", key, b);
            if (b) {
                selectedItems.add(labelAdapter.getItem(key));
            }
        }
        // Keys are joined with commas, the same format onBind splits. With nothing selected, an
        // empty string is stored.
        String sellPayType = selectedItems.stream()
                .map(UserTradingInfo.SellpursetypesDTO::getKey)
                .collect(Collectors.joining(","));
        futuresView.filterParams.put("sellpursetypes", sellPayType);
        // Single choice means at most one date is stored. When none is checked, the key is
        // removed.
        if (timeFilterAdapter.hasCheckedItems()) {
            int checkedPosition = timeFilterAdapter.getSingleCheckedPosition();
            TimeFilterBean bean = timeFilterAdapter.getItem(checkedPosition);
            futuresView.filterParams.put("arrivaltime", bean.getDate());//到账期限
        } else {
            futuresView.filterParams.remove("arrivaltime");
        }
        // The listener gets the map before the label's indicator is updated.
        FilterBarterFuturesView.listenerOf(futuresView).onFilterChanged(futuresView.filterParams);
        // Bold text and the selected icon appear when any of the six keys holds a non-empty value.
        // When all are empty, the label keeps its current style.
        if (Arrays.asList("minnum", "maxnum", "minprice", "maxprice", "sellpursetypes", "arrivaltime").stream()
                .anyMatch(k -> ObjectUtils.isNotEmpty(futuresView.filterParams.get(k)))) {
            futuresView.filterSorting.setTypeface(null, Typeface.BOLD);
            futuresView.filterSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.filter_selected));
        }
        // Dismissed only after the map is written and the listener notified.
        baseDialog.dismiss();
    }
}
