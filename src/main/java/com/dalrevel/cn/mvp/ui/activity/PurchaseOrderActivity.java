/*
 * Shows a stock-in purchase screen: wallet details from the launching intent fill an inflated
 * fund-info view, and the presenter's data fills a three-column grid of purchase options. onResume
 * asks the presenter for the info, showDosStockInInfo preselects the first option, and
 * onItemSelected moves the selection as the user taps. Tapping purchase opens a verification
 * dialog whose result gets the selected option's config id added and is handed to the presenter;
 * once that completes, showStockInFinished opens the history screen. selectedItem is the shared
 * state tying the grid, the note text, the button's enabled state and the submitted order
 * together.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;
import com.dalrevel.cn.mvp.presenter.PurchaseOrderPresenter;
import com.dalrevel.cn.mvp.ui.holder.FundInfoHolder;

import com.jess.arms.di.component.AppComponent;

import app.util2.DeviceIdManager;

import app.adapter.DosStockInAdapter;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decoration.SpaceItemDecoration;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.view.DosStockInView;

import app.dialog2.VerificationDialog;

import app.di.PurchaseOrderComponentImpl;

import com.dalrevel.cn.R;

/**
 * Acts as the view for PurchaseOrderPresenter, which is injected in setupActivityComponent and
 * reached through mPresenter.
 */
@SuppressLint("NonConstantResourceId")
public class PurchaseOrderActivity extends BaseActivity<PurchaseOrderPresenter> implements DosStockInView {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @BindView(R.id.rootFundInfoLayout)
    FrameLayout rootFundInfoLayout;

    /**
     * Bound from the rootShipmentLayout id, not rootFundInfoLayout; initData adds the inflated
     * fund-info view to this frame.
     */
    @BindView(R.id.rootShipmentLayout)
    FrameLayout mRootFundInfoLayout;

    @BindView(R.id.annotationTv)
    TextView annotationTv;

    @BindView(R.id.detailsTv)
    TextView detailsTv;

    @BindView(R.id.detailsLayout)
    RelativeLayout detailsLayout;


    @BindView(R.id.shipmentLayout)
    RelativeLayout shipmentLayout;

    @BindView(R.id.notShipmentScrollView)
    ScrollView notShipmentScrollView;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.purchase)
    QMUIRoundButton purchase;

    @BindView(R.id.tableTitleLayout)
    LinearLayout tableTitleLayout;

    @BindView(R.id.ly_transfer)
    RelativeLayout lyTransfer;

    /**
     * Grid of purchase options, three per row, fed by adapter.
     */
    @BindView(R.id.ry_amount)
    RecyclerView mRyAmount;

    @BindView(R.id.arrivalTime)
    TextView arrivalTime;

    @BindView(R.id.accountBalance)
    TextView accountBalance;

    /**
     * The holder and its root view are created once; the view carries the holder as its tag so a
     * later initData can recover it.
     */
    private FundInfoHolder fundInfoHolder;
    private View fundInfoView;

    private DosStockInAdapter adapter;
    /**
     * The option currently chosen, null until data arrives or the user taps; it gates the purchase
     * click and supplies configid on submit.
     */
    private DosStockInInfo.ListDTO selectedItem;
    /**
     * Kept so onDestroy can dismiss it.
     */
    private VerificationDialog passwordDialog;
    /**
     * Created lazily on the first purchase click and reused for later ones.
     */
    private ClickProxyHandler clickGuard;

    /**
     * Copied from the launching intent's extras in initData; each may be null if its extra is
     * absent.
     */
    private String purseName;
    private String balance;
    private String freeze;


    /**
     * Opens verification only when an option is selected, otherwise shows a prompt toast; the
     * guard is consulted first, so a swallowed click opens no dialog.
     */
    @OnClick(R.id.purchase)
    public void onClick() {
        if (clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/PurchaseOrderActivity", "onClick", new Object[0]);
        // The guard may swallow this click
        if (clickGuard.handleButterKnifeClick(event)) {
            return;
        }
        if (ObjectUtils.isNotEmpty(selectedItem)) {
            // Each accepted click builds a fresh dialog and overwrites passwordDialog.
            passwordDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                @Override
                public void onResult(int option, String paypwd) {
                    // Request body holds the device id, the verification option as a string
                    // (option 1 becomes "1") and the password; submitOrder adds configid.
                    Map<String, Object> params = new HashMap<>();
                    params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                    params.put("isfaceorfingerprint", String.valueOf(option));
                    params.put("paypwd", paypwd);
                    submitOrder(params);
                }

                @Override
                public void onError(String msg) {
                    ToastUtils.showShort(msg);
                }
            });
            passwordDialog.show();
        }else {
            ToastUtils.showShort(getResources().getString(R.string.please_select_the_quantity));
        }


    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads selectedItem when the dialog reports its result, so a selection changed in between is
     * the one ordered; the click path only opens the dialog when it is non-null.
     */
    private void submitOrder(Map<String, Object> params) {
        params.put("configid", selectedItem.getConfigid());
        mPresenter.loadStockIn(params);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component with this activity as the module and injects it, which is
        // what supplies mPresenter.
        PurchaseOrderComponentImpl.builder().setAppComponent(appComponent)
                .setModule(this).build().inject(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public void initData(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Only the first call inflates; with a null parent no container's layout params are
        // applied at inflation.
        if (fundInfoHolder == null) {
            fundInfoView = LayoutInflater.from(this).inflate(R.layout.item_fund_info, null);
            fundInfoHolder = new FundInfoHolder(fundInfoView);
            fundInfoView.setTag(fundInfoHolder);
        } else {
            fundInfoHolder = (FundInfoHolder) fundInfoView.getTag();
        }

        mRootFundInfoLayout.addView(fundInfoView);


        initTopBar();

        mRyAmount.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DosStockInAdapter(R.layout.item_purchase, new ArrayList<>());
        mRyAmount.addItemDecoration(new SpaceItemDecoration(10, 10, 10, 10));
        mRyAmount.setAdapter(adapter);
        // Item taps route to onItemSelected, which moves the single selection.
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemSelected(adapter1, view, position));

        Intent intent = getIntent();
        purseName = intent.getStringExtra("purseName");
        balance = intent.getStringExtra("balance");
        freeze = intent.getStringExtra("freeze");

        if (fundInfoHolder != null) {
            // Composes purseName, the property label, then purseName and the inventory label in
            // parentheses; a missing extra appears as the text "null" in both spots.
            String walletName = purseName + getResources().getString(R.string.tabbar_property_txt) + "(" + purseName + getResources().getString(R.string.str_inventory) + ")";
            fundInfoHolder.mWalletNameTv.setText(walletName);
            fundInfoHolder.mAmountTv.setText(balance);
            // Freeze label, one space, then the frozen amount.
            String str_freeze = getResources().getString(R.string.str_freeze) + " " + freeze;
            fundInfoHolder.mFreezeLimitTv.setText(str_freeze);
        }


    }

    private void initTopBar() {
        mTopbar.setTitle(R.string.stock_title_txt);
        // The history button opens PurchaseHistoryActivity with historyType 4, the same target
        // used after a completed order.
        mTopbar.addRightTextButton(getResources().getString(R.string.str_dtc_history_record), R.id.topbar_right_change_button).setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/PurchaseOrderActivity$1", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                Intent intent = new Intent(mContext, PurchaseHistoryActivity.class);
                intent.putExtra("historyType", 4);
                startActivity(intent);
            }
        });

        // The back button finishes the activity, subject to its own guard.
        mTopbar.addLeftImageButton(R.mipmap.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            private ClickProxyHandler clickGuard;

            @Override
            public void onClick(View v) {
                if (clickGuard == null) {
                    clickGuard = new ClickProxyHandler();
                }
                TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/PurchaseOrderActivity$2", "onClick", new Object[]{v});
                if (clickGuard.handleClick(event)) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_purchase;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onItemSelected(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<?> items = adapter.getData();
        for (Object item : items) {
            ((DosStockInInfo.ListDTO) item).setSelect(false);
        }
        selectedItem = ((DosStockInInfo.ListDTO) adapter.getItem(position));
        selectedItem.setSelect(true);
        adapter.notifyDataSetChanged();

        note.setText(selectedItem.getPayinfo());
        // The button's enabled state follows the option's iscannext flag.
        purchase.setEnabled(selectedItem.isIscannext());
    }

    @Override
    public void showStockInFinished() {
        Intent intent = new Intent(mContext, PurchaseHistoryActivity.class);
        intent.putExtra("historyType", 4);
        startActivity(intent);
    }

    @Override
    public void showDosStockInInfo(DosStockInInfo data) {
        if (data == null) {
            return;
        }
        if (data.getNote() != null) {
            // Literal backslash-n pairs from the server become real line breaks, so "a\\nb"
            // renders on two lines.
            detailsTv.setText(data.getNote().replace("\\n","\n"));
        }
        arrivalTime.setText(getResources().getString(R.string.time_of_arrival, data.getStocktime()));
        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getTitle())) {
            mTopbar.setTitle(data.getTitle());
        }
        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getList())) {
            List<DosStockInInfo.ListDTO> list = data.getList();
            selectedItem = list.get(0);
            selectedItem.setSelect(true);
            purchase.setEnabled(selectedItem.isIscannext());

            note.setText(selectedItem.getPayinfo());
            String account_balance = getResources().getString(R.string.str_account_balance_of_usdt_and_cnv, data.getUsdtshowname(), data.getCnvshowname());
            accountBalance.setText(account_balance);
            // The list is swapped in after the first item is flagged, so its cell draws as
            // selected.
            adapter.setNewInstance(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadStockInInfo();
    }
}
