/*
 * Shows one wallet: its balance, a row of operation shortcuts built from the wallet's optype
 * codes, a paged transaction history list, a statistics graph, and filters by transaction type and
 * time range. initData reads the "id", "name" and "icon" extras and passes the id to
 * presenter.initPurse; the view methods showPurseDetail, showPurseHistory, showStatistics,
 * showNoRecords, stopRefresh and resetList receive the results. Every click lands in
 * onViewClicked, which opens the filter dialogs, clears the filters, or routes a shortcut tap to
 * handleItemClick. That method builds intents from the stored purse. The two filters call
 * presenter.filterByType and presenter.filterByTime, and the selected state of footerText and
 * valueText decides the history icon.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PurseHistoryAdapter;
import app.base.DataBindingBaseActivity;
import app.binding.AssetsBinding;
import app.callback3.DualActionCallback;
import com.jess.arms.di.component.AppComponent;
import app.di.PurseDetailComponent2;
import dialog.FilterDialog;
import app.dialog2.TimeFrameDialog;
import app.dialog2.TransactionTypeDialog;
import filter.FilterCallback;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.view.PurseHistoryView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.presenter.PurseDetailPresenter;

import java.util.Arrays;
import java.util.List;

import com.dalrevel.cn.R;

/**
 * Purse detail / wallet detail screen.
 */
public class PurseDetailActivity extends DataBindingBaseActivity<AssetsBinding, PurseDetailPresenter> implements PurseHistoryView {

    /**
     * Stays -1 until initData reads the "id" extra. It is also -1 when that extra is absent. Later
     * it is passed to the presenter, and into intents either as a String or as an int.
     */
    private int purseId = -1;

    /**
     * Created on first open and reused after that. clearHistoryFilters and the filter callbacks
     * touch it only when it is non-null.
     */
    private TimeFrameDialog timeFrameDialog;

    /**
     * Created on first open and reused. clearHistoryFilters calls selectAll on it only if it
     * already exists.
     */
    private TransactionTypeDialog transDialog;

    /**
     * Created lazily by showFilterDialog and reused on later opens.
     */
    private FilterDialog filterDialog;

    /** Wallet name pushed into {@link UeTopUpActivity} when the user confirms recharge. */
    private String purseName;

    /**
     * Holds the last non-null bean passed to showPurseDetail. handleItemClick reads balance, name,
     * freeze, picture and type id from it. Shortcuts exist only after showPurseDetail has built
     * them, so this is set by the time a shortcut is tapped.
     */
    PurseBean purse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_detail;
    }

    @Override
    protected void initView() {
        // All these ids, plus the shortcut views created later, report to onViewClicked.
        setClickListeners(R.id.iv_back, R.id.fl_transactions, R.id.fl_time_interval, R.id.iv_history_clear, R.id.iv_right);
        binding.recyclerView.setLoadingListener(presenter);
        // A pull on the outer refresh layout asks the presenter to reload from the start.
        binding.refreshLayout.setOnRefreshListener(PurseDetailActivity.this::refreshData);
        // Both this listener and the scroll listener below write the same enabled flag, so
        // whichever fires last decides.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) PurseDetailActivity.this::onAppBarOffsetChanged);
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Refresh is allowed only when the first row is fully visible. The cast relies
                    // on showPurseHistory installing a LinearLayoutManager.
                    binding.refreshLayout.setEnabled(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
    }

    /** Enables pull-to-refresh only while the app bar offset is not negative. */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        binding.refreshLayout.setEnabled(verticalOffset >= 0);
    }

    private void refreshData() {
        presenter.onRefresh();
    }

    @Override
    public void showTimeRange(String s) {
        // Writes into titleText, the same view that showPurseDetail fills with the balance.
        binding.titleText.setText(s);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View view, int i) {
        // Fixed ids are checked first. Any other click comes from a view built in code and is
        // routed by its parent.
        if (i == R.id.fl_time_interval) {
            showTimeFrameDialog();
        } else if (i == R.id.fl_transactions) {
            showTransactionTypeDialog();
        } else if (i == R.id.iv_history_clear) {
            clearHistoryFilters();
        } else if (i == R.id.iv_right) {
            // Passes the "url" extra, which is null when the launching intent did not supply it.
            presenter.openTokenInfoWeb(getIntent().getStringExtra("url"));
        } else if (view.getParent() != null) {
            if (view.getParent() == binding.sectionOne) {
                // Shortcuts created by populateOperationItems live in sectionOne.
                handleItemClick(view);
            } else {
                // Any other parentless-id click is treated as a tab. highlightSelectedTab casts it
                // to TextView.
                highlightSelectedTab(view);
            }
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as the view, then injects its fields,
        // which supplies the presenter used elsewhere.
        PurseDetailComponent2.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        ImageLoader.loadResourceImage(PurseDetailActivity.this, binding.bottomImage, R.mipmap.icon_no_transaction);
        ImageView imageView = (ImageView) findViewById(R.id.iv_right);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_purse_detail_msg);

        binding.contentFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));
        binding.headerFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));

        // The wallet id is passed as an int extra.
        purseId = getIntent().getIntExtra("id", -1);
        // Called even when purseId is still -1 because the extra was missing.
        presenter.initPurse(purseId);
        binding.subtitleText.setText(getIntent().getStringExtra("name"));
        setToolbarTitle(getIntent().getStringExtra("name"));
        ImageLoader.loadImage(PurseDetailActivity.this, binding.middleImage, getIntent().getStringExtra("icon"));
        binding.recyclerView.setLoadingMoreProgressStyle(23);
        binding.recyclerView.setRefreshProgressStyle(23);
        // Pull-to-refresh on the list itself is off. Refresh comes only from refreshLayout.
        binding.recyclerView.setPullRefreshEnabled(false);
    }

    @Override
    public void showNoRecords() {
        // Only reveals the empty-state section. It does not hide the list.
        binding.sectionTwo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPurseDetail(PurseBean purseBean) {
        if (purseBean != null) {
            purse = purseBean;
            binding.titleText.setText(purseBean.getBalance());
            // optype holds comma-separated integer codes, e.g. "1,3,5" yields three shortcuts. The
            // row is rebuilt only when ObjectUtils.isNotEmpty accepts optype.
            String optype = purseBean.getOptype();
            purseName = purseBean.getPursename();
            if (ObjectUtils.isNotEmpty(optype)) {
                String[] split = optype.split(",");
                LogUtils.dTag(TAG, "optTypes", split);
                // Each code is parsed as an int, so a non-numeric entry throws
                // NumberFormatException there.
                populateOperationItems(split);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showPurseHistory(List<PurseHistoryBean.Pursehis> list) {
        // All three loading indicators are stopped first, whatever the list holds.
        binding.refreshLayout.setRefreshing(false);
        binding.recyclerView.refreshComplete();
        binding.recyclerView.loadMoreComplete();
        // On the first call the adapter is built from this list. Later calls do not hand the new
        // list to the adapter; they only call notifyDataSetChanged() on the existing one.
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        if (adapter == null) {
            // This is the layout manager that the scroll listener casts to LinearLayoutManager.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            PurseHistoryAdapter purseHistoryAdapter = new PurseHistoryAdapter(list, PurseDetailActivity::onAdapterItemClick);
            binding.recyclerView.setAdapter(purseHistoryAdapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // When getItemCount() is above zero the list is shown and sectionTwo hidden; otherwise this method
        // leaves both visibilities unchanged, and sectionTwo is shown only through showNoRecords.
        if (binding.recyclerView.getAdapter().getItemCount() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.sectionTwo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Item taps in the history list do nothing.
     */
    private static void onAdapterItemClick(View view, int id, int position) {
    }

    @Override
    public void stopRefresh() {
        // Disables load-more paging. resetList turns it back on.
        binding.recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void resetList() {
        binding.recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void showStatistics(List<PurseHistoryBean.Statistics> list) {
        // Posting to the graph's message queue sets the data on the UI thread, after work already
        // queued for that view.
        binding.lineGraph.post(() -> {
            PurseDetailActivity.this.setStatisticsData(list);
        });
    }

    private void populateOperationItems(String[] split) {
        // Clearing first means a repeated showPurseDetail rebuilds the row instead of appending
        // duplicates.
        this.binding.sectionOne.removeAllViews();
        int[] array = Arrays.stream(split).mapToInt(Integer::parseInt).toArray();
        // Each shortcut is one fifth of the screen width. For example, 1080 px gives 216 px per
        // item, so more than five codes exceed the screen width.
        int screenWidth = getScreenWidth() / 5;
        for (int item : array) {
            TextView nameText = new TextView(this);
            nameText.setTextColor(Color.parseColor("#23314A"));
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0f);
            nameText.setGravity(Gravity.CENTER);
            this.binding.sectionOne.addView(nameText);
            ((LinearLayout.LayoutParams) nameText.getLayoutParams()).width = screenWidth;
            // The shipment icon and text are the default, so any code other than 1, 3, 4 or 5,
            // such as 2, shows as shipment.
            int drawableRes = R.mipmap.icon_token_detail_item_shipment;
            if (item == 1) {
                drawableRes = R.mipmap.icon_token_detail_item_purchase_goods;
            } else if (item == 3) {
                drawableRes = R.mipmap.icon_token_detail_item_transfer_accounts;
            } else if (item == 4) {
                drawableRes = R.mipmap.icon_token_detail_item_purchase_shipping_history;
            } else if (item == 5) {
                drawableRes = R.mipmap.icon_token_detail_item_recharge;
            }
            Drawable drawable = ResourceUtils.getDrawable(drawableRes);
            // setCompoundDrawables uses the drawable's existing bounds, so without this the icon
            // could draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nameText.setCompoundDrawables(null, drawable, null, null);
            nameText.setCompoundDrawablePadding(5);
            int textRes = R.string.str_shipment_btn;
            if (item == 1) {
                textRes = R.string.stock_title_txt;
            } else if (item == 3) {
                textRes = R.string.transfer_accounts_txt;
            } else if (item == 4) {
                textRes = R.string.str_stockout_history;
            } else if (item == 5) {
                textRes = R.string.str_recharge;
            }
            nameText.setText(getString(textRes));
            // The tag carries the code back to handleItemClick. The listener is this activity, so
            // the tap arrives through onViewClicked.
            nameText.setTag(item);
            nameText.setOnClickListener(this);
        }

    }

    private int getScreenWidth() {
        // "window" is the Context.WINDOW_SERVICE name. The width returned is in pixels.
        WindowManager windowManager = (WindowManager) getSystemService("window");
        return windowManager.getDefaultDisplay().getWidth();
    }

    private void highlightSelectedTab(View view) {
        // Every child must be a TextView, and all tabs whose text equals the
        // clicked tab's text are highlighted.
        for (int i = 0; i < this.binding.sectionThree.getChildCount(); i++) {
            ((TextView) this.binding.sectionThree.getChildAt(i)).setTextColor(((TextView) this.binding.sectionThree.getChildAt(i)).getText().toString().equals(((TextView) view).getText().toString()) ? Color.WHITE : Color.parseColor("#23314A"));
        }
    }

    /**
     * Routes a tap on an operation shortcut, identified by the code in its tag, to its target screen.
     */
    private void handleItemClick(View view) {
        // The cast assumes a shortcut built by populateOperationItems, whose tag is an Integer
        // code.
        int intValue = (Integer) view.getTag();
        LogUtils.dTag("clickItem", intValue);
        OperationType opType = OperationType.fromCode(intValue);
        // No default branch, so any type not listed here does nothing.
        switch (opType) {
            case Restock:
                Intent intentPurchaseGoodsActivity = new Intent(this, PurchaseOrderActivity.class);
                // purseId goes out as a String under "purseId" here, while the transfer screen
                // gets an int under "purseid".
                intentPurchaseGoodsActivity.putExtra("balance", purse.getBalance());
                intentPurchaseGoodsActivity.putExtra("purseId", String.valueOf(purseId));
                intentPurchaseGoodsActivity.putExtra("purseName", purse.getPursename());
                intentPurchaseGoodsActivity.putExtra("freeze", purse.getFreeze());
                // The stock-in page config comes from shared preferences and falls back to an
                // empty string.
                String string = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockin", "");
                intentPurchaseGoodsActivity.putExtra("pagestockin", string);
                startActivity(intentPurchaseGoodsActivity);
                break;
            case Ship:
                Intent intentShipmentActivity = new Intent(this, ShipmentNewActivity.class);
                intentShipmentActivity.putExtra("balance", purse.getBalance());
                intentShipmentActivity.putExtra("purseId", String.valueOf(purseId));
                intentShipmentActivity.putExtra("purseName", purse.getPursename());
                intentShipmentActivity.putExtra("freeze", purse.getFreeze());
                intentShipmentActivity.putExtra("pagestockout", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockout", ""));
                intentShipmentActivity.putExtra("pursepic", purse.getPursepic());
                startActivity(intentShipmentActivity);
                break;
            case Recharge:
                // Recharge opens no screen directly. It shows a confirmation dialog, and only its
                // confirm action proceeds.
                showRechargeWarningDialog();
                break;
            case Transfer:
                Intent intentTransferAccountsActivity = new Intent(context, TransferAccountsActivity.class);
                intentTransferAccountsActivity.putExtra("purseid", purseId);
                com.blankj.utilcode.util.ActivityUtils.startActivity(intentTransferAccountsActivity);
                break;
            case ShippingHistory: {
                Intent intent = new Intent(this, PurchaseHistoryActivity.class);
                intent.putExtra("purseId", String.valueOf(purseId));
                intent.putExtra("historyType", 2);
                intent.putExtra("pursetypeid", purse.getPursetypeid());
                startActivity(intent);
                break;
            }
        }
    }

    private void updateHistoryIconState() {
        // The selected ("_s") icon shows when either filter is selected. The "_n" icon shows only
        // when both are unselected.
        binding.topImage.setImageResource(!binding.footerText.isSelected() && !binding.valueText.isSelected() ? R.mipmap.icon_main_repositories_history_select_n : R.mipmap.icon_main_repositories_history_select_s);
    }

    private void clearHistoryFilters() {
        // Both filter labels go back to the default colour and unselected state before the
        // presenter clears its filters, so the icon update below sees them unselected. valueText's
        // text is not reset.
        binding.footerText.setTextColor(Color.parseColor("#23314A"));
        binding.footerText.setText(getResources().getString(R.string.all_transactions));
        binding.footerText.setSelected(false);

        binding.valueText.setTextColor(Color.parseColor("#23314A"));
        binding.valueText.setSelected(false);

        presenter.clearFilters();
        updateHistoryIconState();

        // The dialogs are reset too, so reopening them shows no stale selection.
        if (transDialog != null) {
            transDialog.selectAll();
        }
        if (timeFrameDialog != null) {
            timeFrameDialog.reset();
        }
    }

    private void showRechargeWarningDialog() {
        // The dialog cannot be cancelled by back or an outside tap, so only the cancel or confirm
        // actions close it.
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context).setTitle(context.getResources().getString(R.string.str_warm_prompt)).setMessage(context.getResources().getString(R.string.str_warm_prompt_tip)).addAction(R.string.str_cancel, (dialog, index) -> {
            PurseDetailActivity.this.dismissDialog(dialog, index);
        }).addAction(context.getResources().getString(R.string.str_confirm), (dialog, index) -> {
            PurseDetailActivity.this.confirmRecharge(dialog, index);
        }).setCancelable(false).setCanceledOnTouchOutside(false).show();
    }

    /** Confirm-button click: jump to recharge only when the wallet name is usable. */
    private void confirmRecharge(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int witch) {
        dialog.dismiss();
        // purseName comes from the last showPurseDetail. Without it the dialog just closes.
        if (ObjectUtils.isNotEmpty(purseName)) {
            UeTopUpActivity.start(PurseDetailActivity.this, purseName);
        }
    }

    /** Cancel-button click: just close the dialog. */
    private static void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int witch) {
        dialog.dismiss();
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            // The filter dialog reports a boolean to dismissFilterDialogIfHidden, which can close
            // the time frame dialog as well.
            filterDialog = new FilterDialog(this, this::dismissFilterDialogIfHidden);
        }
        if (!filterDialog.isShowing()) {
            // The callback is set again on each show. It forwards the chosen range to the time
            // frame dialog, if one exists.
            filterDialog.setFilterCallback(new FilterCallback() {
                @Override
                public void onFilterChanged(String startTime, String endTime, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                    if (PurseDetailActivity.this.timeFrameDialog != null) {
                        PurseDetailActivity.this.timeFrameDialog.setRange(startTime, endTime, startYear, startMonth, startDay, endYear, endMonth, endDay);
                    }
                }
            });
            filterDialog.show();
        }
    }

    /** Called by the filter dialog; a false value also closes the time frame dialog. */
    private void dismissFilterDialogIfHidden(boolean layered) {
        if (!layered && timeFrameDialog != null) {
            timeFrameDialog.dismiss();
        }
    }

    private void showTimeFrameDialog() {
        LogUtils.w(PurseDetailActivity.class, "-----------showSelectTimeFrameDialog");
        if (timeFrameDialog == null) {
            // onAccept opens the filter dialog on top of this one, and onReject applies a range to
            // the list.
            timeFrameDialog = new TimeFrameDialog(this, new DualActionCallback() {
                @Override
                public void onAccept() {
                    PurseDetailActivity.this.showFilterDialog();
                }

                // Colour and selection use different tests. The colour stays default only when
                // ObjectUtils.isEmpty holds for both strings, while selection needs ObjectUtils.isNotEmpty for both.
                @Override
                public void onReject(String startTime, String endTime) {
                    // The presenter is filtered before the label and icon are updated.
                    PurseDetailActivity.this.presenter.filterByTime(startTime, endTime);
                    PurseDetailActivity.this.binding.valueText.setTextColor(Color.parseColor(ObjectUtils.isEmpty(startTime) && ObjectUtils.isEmpty(endTime) ? "#23314A" : "#526CFF"));
                    PurseDetailActivity.this.binding.valueText.setSelected(ObjectUtils.isNotEmpty(startTime) && ObjectUtils.isNotEmpty(endTime));
                    PurseDetailActivity.this.updateHistoryIconState();
                }
            });
        }
        // The isShowing check stops a second tap from showing the dialog again while it is open.
        if (!timeFrameDialog.isShowing()) {
            timeFrameDialog.show();
        }
    }

    private void showTransactionTypeDialog() {
        if (transDialog == null) {
            transDialog = new TransactionTypeDialog(this, false, (type, label) -> onTransactionTypeSelected(type, label));
        }
        if (!transDialog.isShowing()) {
            transDialog.show();
        }
    }

    private void onTransactionTypeSelected(int type, String label) {
        // Type 0 is treated as no filter: default colour and unselected. Any other type, for
        // example 2, gets the accent colour and the selected state.
        presenter.filterByType(type);
        binding.footerText.setTextColor(Color.parseColor(type == 0 ? "#23314A" : "#526CFF"));
        binding.footerText.setText(label);
        binding.footerText.setSelected(type != 0);
        updateHistoryIconState();
    }

    private void setStatisticsData(List<PurseHistoryBean.Statistics> list) {
        // Runs from the runnable posted in showStatistics.
        binding.lineGraph.setStatistics(list);
    }
}
