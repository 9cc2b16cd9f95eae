/*
 * Binds the bottom-sheet filter dialog opened by FilterBarterSpotView, using that view's
 * filterParams map as its only state store. onBind prefills the four range inputs from the map and
 * fills a three-column grid of payment types from the owner's trading info. It restores the checks
 * from the stored comma-separated keys. The confirm button writes the inputs and checked keys
 * back, calls the owner's callback, restyles the filter button and dismisses. The reset path
 * clears the map entries, inputs and checks without notifying the callback or dismissing.
 */
package com.dalrevel.cn.view;

import android.annotation.SuppressLint;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.graphics.Typeface;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import app.adapter.LabelAdapter;
import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;
import app.widget.divider.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import com.dalrevel.cn.R;

class FilterDialog extends OnBindView<BottomDialog> {

    /**
     * Per-instance handler shared by the confirm and reset paths.
     */
    private ClickProxyHandler clickTracker;
    /**
     * Static, so one handler serves the close button of every dialog instance.
     */
    private static ClickProxyHandler sharedClickTracker;

    final FilterBarterSpotView owner;

    FilterDialog(FilterBarterSpotView filterBarterSpotView, int layout) {
        super(layout);
        owner = filterBarterSpotView;
    }

    /**
     * Dismisses the dialog unless the shared handler reports the click as handled.
     */
    private static void closeDialog(BottomDialog dialog, View view) {
        if (sharedClickTracker == null) {
            sharedClickTracker = new ClickProxyHandler();
        }
        TrackEvent ne = TrackEvent.of("com/dalrevel/cn/view/FilterBarterSpotView$2", "lambda$onBind$0", new Object[]{view});
        if (sharedClickTracker.handleClick(ne)){
            return ;
        }
        dialog.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBind(BottomDialog baseDialog, View v) {

        v.findViewById(R.id.closed).setOnClickListener(v1 -> {
            closeDialog(baseDialog,v1);
        });
        BackEditText minNub = v.findViewById(R.id.minNub);
        BackEditText maxNub = v.findViewById(R.id.maxNub);
        BackEditText minPrice = v.findViewById(R.id.minPrice);
        BackEditText maxPrice = v.findViewById(R.id.maxPrice);
        // A missing key gives null, which leaves that input empty.
        String min = owner.filterParams.get("minnum");
        minNub.setText(min);
        String max = owner.filterParams.get("maxnum");
        maxNub.setText(max);
        String minp = owner.filterParams.get("minprice");
        minPrice.setText(minp);
        String maxp = owner.filterParams.get("maxprice");
        maxPrice.setText(maxp);
        RecyclerView recyclerView = v.findViewById(R.id.paymentList);
        // Payment types are laid out three per row, with 16 dp white dividers and none before the
        // first item or after the last.
        recyclerView.setLayoutManager(new GridLayoutManager(owner.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        LabelAdapter tag = new LabelAdapter();
        ListDividerDecoration divider = new ListDividerDecoration(owner.getContext(), 0);
        divider.setDividerSize(SizeUtils.dp2px(16.0F));
        divider.setPaintColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.white));
        divider.setDrawBeforeFirst(false);
        divider.setDrawAfterLast(false);
        recyclerView.addItemDecoration(divider);
        // Multiple choice lets several payment types be selected at once.
        tag.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        recyclerView.setAdapter(tag);
        // Without trading info, or when it has no payment types, both the grid and its title are
        // hidden.
        if (ObjectUtils.isNotEmpty(owner.getTradingInfo()) && !owner.getTradingInfo().getSellpursetypes().isEmpty()) {
            List<UserTradingInfo.SellpursetypesDTO> items = owner.getTradingInfo().getSellpursetypes();
            tag.setItems(items);
            String ptypes = owner.filterParams.get("sellpursetypes");
            if (ObjectUtils.isNotEmpty(ptypes)) {
                // Stored keys are matched by exact string. With "1,3" stored, items whose key is
                // "1" or "3" are checked and the rest are unchecked.
                String[] array = ptypes.split(",");
                for (int i = 0; i < items.size(); i++) {
                    UserTradingInfo.SellpursetypesDTO pay = items.get(i);
                    tag.setChecked2(i, Arrays.asList(array).contains(pay.getKey()));
                }
            } else {
                for (int i = 0; i < items.size(); i++) {
                    tag.setChecked2(i, false);
                }
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            v.findViewById(R.id.paymentTitle).setVisibility(View.GONE);
        }
        // The reset button's listener receives this dialog, the adapter and the four inputs.
        // callReset below is the static entry point to the private resetFilters.
        v.findViewById(R.id.reset).setOnClickListener(new FilterBarterSpotClickListener(this,tag,minNub, maxNub, minPrice, maxPrice));

        v.findViewById(R.id.filterSelect).setOnClickListener(v1 -> {
            //筛选点击了
            if (clickTracker == null) {
                clickTracker = new ClickProxyHandler();
            }
            TrackEvent ne = TrackEvent.of("com/dalrevel/cn/view/FilterBarterSpotView$2", "lambda$onBind$2", new Object[]{v1});
            if (clickTracker.handleClick(ne)){
                return ;
            }
            // Inputs are stored as typed, so a blank field becomes an empty string rather than a
            // removed key. The styling check below treats both as unset.
            owner.filterParams.put("minnum", minNub.getText().toString());
            owner.filterParams.put("maxnum", maxNub.getText().toString());
            owner.filterParams.put("minprice", minPrice.getText().toString());
            owner.filterParams.put("maxprice", maxPrice.getText().toString());

            SparseBooleanArray checkedItemPositions = tag.getCheckedItemPositions();

            List<UserTradingInfo.SellpursetypesDTO> list = new ArrayList<>();
            // Only positions whose value is true are collected, since the array can also hold
            // false entries.
            for (int i = 0; i < checkedItemPositions.size(); i++) {
                int key = checkedItemPositions.keyAt(i);
                Boolean aBoolean = checkedItemPositions.get(key);
                LogUtils.a("SparseBooleanArray", key, aBoolean);
                if (aBoolean) {
                    list.add(tag.getItem(key));
                }
            }
            // Checked keys "1" and "3" give "1,3". No checks give an empty string, which leaves
            // every item unchecked on the next bind.
            String collectActors = list.stream().map(UserTradingInfo.SellpursetypesDTO::getKey).collect(Collectors.joining(","));
            owner.filterParams.put("sellpursetypes", collectActors);
            // The callback runs before the filter button is restyled and before the dialog closes.
            owner.getCallback().onFilterChanged(owner.filterParams);
            // The filter button shows as active when any range input or the payment key list is
            // non-empty.
            if (ObjectUtils.isNotEmpty(owner.filterParams.get("minnum")) || ObjectUtils.isNotEmpty(owner.filterParams.get("maxnum"))
                    || ObjectUtils.isNotEmpty(owner.filterParams.get("minprice")) || ObjectUtils.isNotEmpty(owner.filterParams.get("maxprice"))
                    || ObjectUtils.isNotEmpty(collectActors)) {
                owner.filterSorting.setTypeface(null, Typeface.BOLD);
                owner.filterSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.filter_selected));
            } else {
                owner.filterSorting.setTypeface(null, Typeface.NORMAL);
                owner.filterSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.filter_normal));
            }

            baseDialog.dismiss();
        });
    }

    /**
     * Static bridge that lets code holding only a dialog reference run its reset.
     */
    public static void callReset(FilterDialog filterDialog,LabelAdapter tag,BackEditText minNub,BackEditText maxNub,BackEditText minPrice,BackEditText maxPrice,View v) {
        filterDialog.resetFilters(tag,minNub,maxNub,minPrice,maxPrice,v);
    }

    private void resetFilters(LabelAdapter tag, BackEditText minNub, BackEditText maxNub, BackEditText minPrice, BackEditText maxPrice, View v) {
        if (clickTracker == null){
            clickTracker = new ClickProxyHandler();
        }
        // The reset tap is dropped when the handler reports it as handled.
        TrackEvent ne = TrackEvent.of("com/dalrevel/cn/view/FilterBarterSpotView$2", "lambda$onBind$1", new Object[]{v});
        if (clickTracker.handleClick(ne)){
            return ;
        }
        //重置支付方式
        tag.clearSelection();
        // Both the adapter selection and each item's own checked flag are cleared, then the grid
        // is refreshed so the two agree.
        List<UserTradingInfo.SellpursetypesDTO> items = tag.getItemList();
        for (UserTradingInfo.SellpursetypesDTO dto : items) {
            dto.setChecked(false);
        }
        tag.refresh();
        //输入框也重置
        owner.filterParams.remove("sellpursetypes");
        // Keys are removed, not blanked, and no callback is called. The receiver learns of the
        // reset only at the next confirm or sort tap.
        owner.filterParams.remove("minnum");
        owner.filterParams.remove("maxnum");
        owner.filterParams.remove("minprice");
        owner.filterParams.remove("maxprice");
        minNub.setText("");
        maxNub.setText("");
        minPrice.setText("");
        maxPrice.setText("");
        // The filter button returns to its inactive style at once, even though the dialog stays
        // open.
        owner.filterSorting.setTypeface(null, Typeface.NORMAL);
        owner.filterSorting.setRightDrawable(ResourceUtils.getDrawable(R.drawable.filter_normal));
    }
}
