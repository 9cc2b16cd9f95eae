/*
 * Drives the wallet home screen: it shows the current wallet's account name, type and address, a
 * token balance list, a transaction-history filter bar and a row of five action buttons. The
 * injected presenter loads data and calls back through the BalanceView methods, such as
 * showBalances and the loading dialog pair. Taps go through onViewClick, either to tab and filter
 * handlers or, for the action buttons, to onActionTagClicked. From there chains of dialogs collect
 * a token, network or balance before a presenter method opens the next step. EventBus events from
 * elsewhere re-read the wallet info and start or stop the presenter's timer.
 */
package app.pledge;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.tencent.smtt.utils.Md5Utils;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.ChainNetworkBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.event.MainTabSelectEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainDTCWalletMessageEvent;
import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletPresenter;
import com.dalrevel.cn.mvp.ui.activity.WalletManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTokenManagerActivity;

import app.adapter.DtcTokenAdapter;
import base.BaseMvpFragment;
import app.binding.MainBaseBinding;
import app.callback.DateSelectListener;
import app.callback3.DualActionCallback;
import app.callback3.PermissionResultHandler;
import com.jess.arms.di.component.AppComponent;
import app.di.component.DtcWalletSubcomponentImpl;
import app.dialog2.DatePickerDialog;
import app.dialog2.ExchangeBalanceDialog;
import app.dialog2.ExchangeNetworkDialog;
import app.dialog2.MoreActionDialog;
import app.dialog2.NetworkSelectDialog;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.dialog2.PurseSelectDialog;
import app.dialog2.SelectChainDialog;
import app.dialog2.TimeFrameDialog;
import app.dialog2.TransactionTypeDialog;
import app.dialog2.TransferTokenSelectDialog;
import app.dialog2.WalletTipsDialog;
import app.mvp.contract.BalanceView;
import app.ui.repositories.MainRepositoriesFragment;
import app.user.UserInfoStore;
import app.util.LinkUtils;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

/**
 * Every binding and presenter call below assumes setupFragmentComponent has already injected the
 * presenter before initViews and initListeners run.
 */
public class DtcWalletFragment extends BaseMvpFragment<MainBaseBinding, DtcWalletPresenter> implements BalanceView {

    /**
     * Replaced with a new dialog on each showLoading call, so dismissLoading only closes the one
     * created most recently.
     */
    private QMUITipDialog loadingDialog;
    /**
     * This and the next four dialog fields are created lazily on first use and then reused, so
     * their callbacks and selections persist between openings.
     */
    private PurseSelectDialog purseSelectDialog;
    private TransactionTypeDialog transactionTypeDialog;
    private TimeFrameDialog timeFrameDialog;
    private DatePickerDialog datePickerDialog;
    private MoreActionDialog walletMenuDialog;
    /**
     * Holds -1 until the first MainTabSelectEvent arrives, then the index that event carried.
     */
    private int selectedTabIndex = -1;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the dagger subcomponent with this fragment as the view, and that fills the
        // presenter field used everywhere else.
        DtcWalletSubcomponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onDtcBalancesUpdated(UpdateDtcBalancesEvent event) {
        // Re-posts the same event object on the default EventBus.
        handleEvent(event);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The refresh spinner offsets and the progress style numbers are passed through as given;
        // only the list view has pull-to-refresh and load-more turned off, the grid view keeps
        // both.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
        showLoading();
        binding.listView.setRefreshProgressStyle(23);
        binding.gridView.setRefreshProgressStyle(23);
        binding.listView.setLoadingMoreEnabled(false);
        binding.listView.setPullRefreshEnabled(false);

        binding.divider.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));
        binding.bottomDivider.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));

        binding.headerFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));
        binding.bannerFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));
        binding.contentFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));

        binding.feeText.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));

        binding.balanceText.setBackground(DrawableFactory.createRounded(Color.parseColor("#3D000000"), null, 10f));

        ImageLoader.loadResourceImage(getActivity(), binding.searchIcon, R.mipmap.icon_no_transaction);
        ImageLoader.loadResourceImage(getActivity(), binding.shareIcon, R.mipmap.icon_dtc_wallet_bg);

        // switchTab calls presenter.setPageMode, so it must come after injection; tab 0 is the
        // token list.
        switchTab(0);
        initActionButtons();

        // Balances are requested only when UserInfoStore already holds wallet info; without it the
        // loading dialog shown above has nothing here to dismiss it.
        refreshWalletInfo();

        // The tips dialog is keyed by the MD5 of the node code; an empty stored value means the
        // tips were never shown for that node. The 500 ms delay gives the avatar time to be laid
        // out so showTipsOnce can read its screen position.
        if (ObjectUtils.isEmpty(SPUtils.getInstance().getString(Md5Utils.getMD5(UserInfoStore.getInstance().getNodeCode())))) {
            binding.avatarImage.postDelayed(this::showTipsOnce, 500);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dtc_wallet;
    }

    @Override
    public void showBalances(List<BalancesBean> balancesDTOS) {
        // Logs the incoming size; a null list would throw here before any UI work.
        LogUtils.w(DtcWalletFragment.class.getSimpleName(), "---------------size = " + balancesDTOS.size());
        // Both refresh indicators are stopped before the list is updated, so a pull-to-refresh
        // ends whenever new balances arrive.
        binding.refreshLayout.setRefreshing(false);
        binding.listView.refreshComplete();
        // Only the first call hands a list to the adapter. Later calls just notify, so the adapter
        // still renders the list object it got first and never sees a different list passed in
        // later.
        if (binding.listView.getAdapter() == null) {
            binding.listView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.listView.setAdapter(new DtcTokenAdapter(balancesDTOS, (v, viewId, pos) -> onItemClicked(v, viewId, pos)));
        } else {
            binding.listView.getAdapter().notifyDataSetChanged();
        }
        LogUtils.w(DtcWalletFragment.class.getSimpleName(), "---------------count = " + binding.listView.getAdapter().getItemCount());
    }

    @Override
    protected void initListeners() {
        // Only these view ids are wired here; the five action buttons get this fragment as
        // listener in initActionButtons.
        setClickListeners(R.id.tv_token, R.id.tv_transaction_history, R.id.fl_history_token, R.id.fl_history_transactions,
                R.id.fl_history_time_interval, R.id.iv_copy, R.id.fl_wallet, R.id.iv_history_clear,
                R.id.iv_custom, R.id.iv_scan);
        // The presenter itself handles the load-more and refresh callbacks of both lists.
        binding.listView.setLoadingListener(presenter);
        binding.gridView.setLoadingListener(presenter);
        binding.refreshLayout.setOnRefreshListener(() -> refreshBalances());
        // Tracks the collapsing app bar so pull-to-refresh only works while the bar is fully
        // expanded.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> onAppBarOffsetChanged(appBarLayout, i));
    }

    @Override
    public void showLoading() {
        // Icon type 1 is passed to the QMUI builder as given; the tip text comes from the loading
        // string resource.
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord(getActivity().getResources().getString(R.string.str_dialog_loading))
                .create();
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Guards the case where dismissLoading is called before showLoading ever ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showCoinSelector(CoinDto coin) {
        // Last step of the recharge flow: after a network is chosen for the coin,
        // onCoinNetworkSelected hands coin and network to presenter.openTopUp.
        NetworkSelectDialog dialog = new NetworkSelectDialog(context, coin, (token, chain) -> onCoinNetworkSelected(token, chain));
        dialog.show();
    }

    public void showNetworkChooser() {
        // First step of the recharge flow started by action tag "3"; the picked coin goes on to
        // showCoinSelector.
        final PublicChainTokenDialog d = new PublicChainTokenDialog(context, data -> onTokenSelectedForAction(data));
        d.show();
    }

    public void showBalancesDialog(List<BalancesBean> balancesBeanList, String type) {
        // Used for both uplink ("0") and downlink ("1") from the wallet menu; the dialog returns a
        // string tag that onBalanceTypeChanged parses into an int.
        final SelectChainDialog d = new SelectChainDialog(context, balancesBeanList, type, (token, tag) -> onBalanceTypeChanged(token, tag));
        d.show();
    }

    public void showReceiveDialog() {
        // First step of the withdraw flow from the wallet menu; the chosen coin goes on to
        // showCoinActions.
        final PublicChainTokenDialog2 d = new PublicChainTokenDialog2(context, data -> onTokenChosen(data));
        d.show();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClick(View v, int viewId) {
        switch (viewId) {
            case R.id.tv_token:
                switchTab(0);
                break;
            case R.id.tv_transaction_history:
                switchTab(1);
                break;
            case R.id.fl_history_token:
                showTokenFilter();
                break;
            case R.id.fl_history_transactions:
                showTransactionFilter();
                break;
            case R.id.fl_history_time_interval:
                showTimeFilter();
                break;
            case R.id.iv_copy:
                copyAddress();
                break;
            case R.id.fl_wallet:
                com.blankj.utilcode.util.ActivityUtils.startActivity(WalletManagerActivity.class);
                break;
            case R.id.iv_history_clear:
                resetFilters();
                break;
            case R.id.iv_custom:
                com.blankj.utilcode.util.ActivityUtils.startActivity(DtcTokenManagerActivity.class);
                break;
            case R.id.iv_scan:
                startQrScan();
                break;
            default:
                // The action buttons have no case of their own, so they land here and are routed
                // by the string tag set in initActionButtons.
                onActionTagClicked(v.getTag().toString());
                break;
        }
    }

    public void showCoinActions(CoinDto coin) {
        // Second step of the withdraw flow: the chosen coin and network end in
        // presenter.openWithdraw.
        final PublicChainSelectDialog d = new PublicChainSelectDialog(context, coin, (token, chain) -> onNetworkChosen(token, chain));
        d.show();
    }

    public void showBalanceDetail(BalancesBean balancesBean) {
        // Final step of the public-chain flow; the balance and its chosen network go to
        // presenter.openPublicChain.
        final ExchangeNetworkDialog d = new ExchangeNetworkDialog(context, balancesBean, (balancesBean1, chainNetworkBean) -> onBalanceNetworkChosen(balancesBean1, chainNetworkBean));
        d.show();
    }

    public void showBalanceList(List<BalancesBean> list) {
        // First step of the public-chain flow, fed by presenter.getPublicBalances; a picked
        // balance goes on to showBalanceDetail.
        final ExchangeBalanceDialog d = new ExchangeBalanceDialog(context, list, balancesBean -> showTokenDetail(balancesBean));
        d.show();
    }

    public void showTransferDialog(List<BalancesBean> balancesBeanList, String type) {
        // Send and receive share this dialog; type "0" or "1" comes back with the chosen balance
        // and is passed unchanged to presenter.openTransferOrReceive.
        final TransferTokenSelectDialog d = new TransferTokenSelectDialog(context, balancesBeanList, type, (balancesBeanList1, type1) -> onBalanceSelected(balancesBeanList1, type1));
        d.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(MainTabSelectEvent event) {
        // Events that arrive while detached are ignored, so neither the index nor the timer
        // changes then.
        if (getActivity() != null) {
            selectedTabIndex = event.getIndex();
            // The presenter timer runs only while main tab 1 is selected; any other index cancels
            // it, for example index 0 or 2.
            if (event.getIndex() == 1) {
                presenter.startTimer();
            } else {
                presenter.cancelTimer();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainDTCWalletEvent event) {
        // This event and the next both re-run refreshWalletInfo, which reloads both balance lists
        // whenever wallet info is present.
        refreshWalletInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainDTCWalletMessageEvent event) {
        refreshWalletInfo();
    }

    private void switchTab(int index) {
        // Index 0 gives the token tab: status text 18sp in the strong color, rowThree visible,
        // rowFour hidden. Index 1 swaps these, so timeText is 18sp and rowFour is visible. Any
        // other index hides both rows and the bottom divider.
        binding.bottomDivider.setVisibility((index == 1) ? View.VISIBLE : View.INVISIBLE);
        binding.statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (index == 0) ? 18f : 16f);
        binding.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (index != 1) ? 16f : 18f);
        binding.statusText.setTextColor(Color.parseColor((index == 0) ? "#23314A" : "#6B788E"));
        binding.timeText.setTextColor(Color.parseColor((index != 1) ? "#6B788E" : "#23314A"));
        binding.rowThree.setVisibility((index == 0) ? View.VISIBLE : View.INVISIBLE);
        binding.rowFour.setVisibility((index != 1) ? View.INVISIBLE : View.VISIBLE);
        presenter.setPageMode(index);
    }

    private void onItemClicked(View view, int itemViewType, int pos) {
        // The clicked view is dropped; the presenter decides the action from the item view type
        // and position alone.
        presenter.onItemClick(itemViewType, pos);
    }

    private void onBalanceSelected(BalancesBean balancesBean, String type) {
        presenter.openTransferOrReceive(balancesBean, type);
    }

    private void onTransactionTypeChanged(int tag, String selected) {
        // Tag 0 is treated as the unfiltered default: strong color and not selected. Any other tag
        // uses the highlight color and marks the label selected, which updateFilterIcon reads.
        presenter.setPurseType(tag);
        binding.valueText.setTextColor(Color.parseColor((tag == 0) ? "#23314A" : "#526CFF"));
        binding.valueText.setText(selected);
        binding.valueText.setSelected(tag != 0);
        updateFilterIcon();
    }

    private void onListFilterChanged(List<String> selectedList, String selectedNames) {
        // The presenter gets the ids even when the list is empty or null, but the label is left
        // untouched in that case.
        presenter.setPurseIds(selectedList);
        if (selectedList == null || selectedList.isEmpty()) {
            return;
        }
        // A first id of "-1" keeps the label in the default color and unselected; any other first
        // id highlights it. Only the first entry is checked.
        binding.detailText.setTextColor(Color.parseColor(selectedList.get(0).equals("-1") ? "#23314A" : "#526CFF"));
        binding.detailText.setText(selectedNames);
        binding.detailText.setSelected(!selectedList.get(0).equals("-1"));
        updateFilterIcon();
    }

    private void showTokenFilter() {
        if (purseSelectDialog == null) {
            purseSelectDialog = new PurseSelectDialog(getContext(), (selectedIds, selectedNames) -> onListFilterChanged(selectedIds, selectedNames));
        }
        // Each opening passes a new empty ArrayList with true to the dialog before it is shown.
        purseSelectDialog.setPurses(new ArrayList<>(), true);
        if (!purseSelectDialog.isShowing()) {
            purseSelectDialog.show();
        }
    }

    private void showTimeFilter() {
        if (timeFrameDialog == null) {
            timeFrameDialog = new TimeFrameDialog(getContext(), new DualActionCallback() {
                @Override
                public void onAccept() {
                    // Accepting opens the date picker, whose selection is written back into this
                    // same dialog through setRange.
                    openDatePicker(DtcWalletFragment.this);
                }

                @Override
                public void onReject(String startTime, String endTime) {
                    LogUtils.w(MainRepositoriesFragment.class.getSimpleName(), "-----onSelectTimeFrame------startTime = " + startTime);
                    LogUtils.w(MainRepositoriesFragment.class.getSimpleName(), "-----onSelectTimeFrame------endTime = " + endTime);
                    // Color and selection use different tests: start set and end empty gives the
                    // highlight color but leaves the label unselected. In that case this filter
                    // does not light the filter icon.
                    presenter.setPurseTime(startTime, endTime);
                    binding.subtitleText.setTextColor(Color.parseColor(
                            (ObjectUtils.isEmpty(startTime) && ObjectUtils.isEmpty(endTime)) ? "#23314A" : "#526CFF"
                    ));
                    binding.subtitleText.setSelected(
                            ObjectUtils.isNotEmpty(startTime) && ObjectUtils.isNotEmpty(endTime)
                    );

                    // Goes through the static helper because this code runs inside an anonymous
                    // class.
                    refreshTimeFrameFilter(DtcWalletFragment.this);
                }
            });
        }
        if (!timeFrameDialog.isShowing()) {
            timeFrameDialog.show();
        }
    }

    private void showTransactionFilter() {
        if (transactionTypeDialog == null) {
            transactionTypeDialog = new TransactionTypeDialog(getContext(), true, (a, b) -> onTransactionTypeChanged(a, b));
        }
        if (!transactionTypeDialog.isShowing()) {
            transactionTypeDialog.show();
        }
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            // The picker's boolean callback goes to dismissDialogIfHidden, which closes the
            // time-frame dialog when it receives false.
            datePickerDialog = new DatePickerDialog(getActivity(), data -> dismissDialogIfHidden(data));
        }
        if (!datePickerDialog.isShowing()) {
            // The listener is set again on each opening while the dialog is hidden. It writes the
            // chosen range into the lazily created time-frame dialog and does nothing if that
            // dialog was never built.
            datePickerDialog.setOnDateSelectListener(new DateSelectListener() {
                @Override
                public void onDateSelected(String startTime, String endTime, int startYear, int endYear, int startMonth,
                                           int startDay, int endMonth, int endDay) {
                    if (getTimeFrameDialog(DtcWalletFragment.this) != null) {
                        getTimeFrameDialog(DtcWalletFragment.this).setRange(startTime, endTime, startYear, endYear, startMonth, startDay, endMonth, endDay);
                    }
                }
            });
            datePickerDialog.show();
        }
    }

    private void onBalanceNetworkChosen(BalancesBean balancesBean, ChainNetworkBean chainNetworkBean) {
        presenter.openPublicChain(balancesBean, chainNetworkBean);
    }

    private void onNetworkChosen(CoinDto token, NetworksDto chain) {
        presenter.openWithdraw(token, chain);
    }

    private void onTokenChosen(CoinDto token) {
        showCoinActions(token);
    }

    private void onBalanceTypeChanged(BalancesBean token, String tag) {
        // The tag must parse as an integer; Integer.valueOf throws NumberFormatException
        // otherwise.
        presenter.openUpDownChain(token, Integer.valueOf(tag));
    }

    private void onTokenSelectedForAction(CoinDto data) {
        showCoinSelector(data);
    }

    private void onCoinNetworkSelected(CoinDto token, NetworksDto chain) {
        presenter.openTopUp(token, chain);
    }

    private void initActionButtons() {
        // Clearing first lets the method run again without duplicating buttons.
        binding.rowOne.removeAllViews();
        // Builds five equal buttons whose tags "0" to "4" mean send, receive, exchange, recharge
        // and more, matching the branches in onActionTagClicked.
        for (int i = 0; i < 5; i++) {
            TextView element = new TextView(getActivity());
            element.setTextColor(Color.parseColor("#23314A"));
            element.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
            element.setGravity(Gravity.CENTER);
            element.setMinHeight(SizeUtils.dp2px(48f));
            binding.rowOne.addView(element);
            // Layout params are read only after addView, because the LinearLayout assigns its own
            // params on add; width 0 with weight 1 splits the row into five equal parts.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) element.getLayoutParams();
            param.width = 0;
            param.weight = 1.0f;
            Drawable drawable = ResourceUtils.getDrawable((i == 0) ? R.mipmap.icon_dtc_wallet_send : (i == 1) ? R.mipmap.icon_dtc_wallet_receive : (i == 2) ? R.mipmap.icon_dtc_wallet_exchange : (i == 3) ? R.mipmap.icon_purse_detail_transfer_recharge : R.mipmap.icon_main_repositories_more);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the minimum
            // size is set explicitly.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            element.setCompoundDrawables(null, drawable, null, null);
            element.setCompoundDrawablePadding(5);
            element.setText(getString((i == 0) ? R.string.str_send : (i == 1) ? R.string.str_dtc_restore_wallet_receive : (i == 2) ? R.string.str_exchange : (i == 3) ? R.string.str_recharge : R.string.more));
            element.setTag(i + "");
            element.setOnClickListener(this);
        }
    }

    private void refreshWalletInfo() {
        ViewGroup.LayoutParams params = binding.titleText.getLayoutParams();
        // Sizes the address text to 285/375 of the screen width; multiplying first avoids an early
        // integer cut, so 1080 px gives 307800 / 375 = 820 px.
        params.width = ScreenUtils.getScreenWidth() * 285 / 375;
        binding.titleText.setLayoutParams(params);
        WalletInfoBean walletInfoBean = UserInfoStore.getInstance().getWalletInfo();
        if (walletInfoBean != null) {
            // The label is "OneKey" when getOneKey is true, otherwise "MPC".
            binding.balanceText.setText(walletInfoBean.getOneKey() ? "OneKey" : "MPC");
            binding.amountText.setText(walletInfoBean.getAccountName());
            binding.titleText.setText(walletInfoBean.getAddress());
            presenter.loadBalances();
            presenter.loadPublicBalances();
        }
    }

    private void copyAddress() {
        // Strips the localized "my address" label plus colon wherever it occurs before copying, so
        // "Label:XYZ" becomes "XYZ"; text without the label is copied as is.
        String address = binding.titleText.getText().toString().replace(getString(R.string.str_dtc_chain_detail_my_address) + ":", "");
        LinkUtils.copyToClipboard(address);
        ToastUtils.showShort(R.string.str_copy_success);
    }

    /**
     * Tags come from initActionButtons. Send ("0") and receive ("1") open the transfer dialog only
     * when ObjectUtils.isNotEmpty accepts the cached balances; otherwise the tap does nothing.
     */
    private void onActionTagClicked(String tag) {
        if ("4".equals(tag)) {
            showWalletMenu();
            return;
        }
        if ("0".equals(tag)) {
            if (ObjectUtils.isNotEmpty(presenter.getCachedBalances())) {
                showTransferDialog(presenter.getCachedBalances(), "0");
            }
            return;
        }
        if ("1".equals(tag)) {
            if (ObjectUtils.isNotEmpty(presenter.getCachedBalances())) {
                showTransferDialog(presenter.getCachedBalances(), "1");
            }
            return;
        }
        if ("2".equals(tag)) {
            // Exchange opens directly with mode 0; the wallet menu's fast exchange uses mode 1.
            presenter.openExchange(0);
            return;
        }
        if ("3".equals(tag)) {
            // Tags other than "0" to "4" fall through and do nothing.
            showNetworkChooser();
        }
    }

    /**
     * Restores all three filter labels to their defaults and clears their selected flags before
     * updateFilterIcon, so the icon goes back to its unselected image. The time label keeps its
     * current text; only its color and selection change.
     */
    private void resetFilters() {
        binding.detailText.setTextColor(Color.parseColor("#23314A"));
        binding.detailText.setSelected(false);
        binding.detailText.setText(getResources().getString(R.string.str_dtc_all_tokens));

        binding.valueText.setTextColor(Color.parseColor("#23314A"));
        binding.valueText.setText(getResources().getString(R.string.all_transactions));
        binding.valueText.setSelected(false);

        binding.subtitleText.setTextColor(Color.parseColor("#23314A"));
        binding.subtitleText.setSelected(false);
        presenter.resetPurse();
        updateFilterIcon();
    }

    private void startQrScan() {
        // The scan starts only from the granted callback; the shown code adds nothing for the
        // denied case.
        PermissionRequester.requestCameraPermissions(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                // Launches the scan from the host activity with request code 101 and default
                // analyzer options.
                ScanUtil.startScan(DtcWalletFragment.this.getActivity(), 101, new HmsScanAnalyzerOptions.Creator().create());
            }
        });
    }

    private void showWalletMenu() {
        if (walletMenuDialog == null) {
            // Each menu entry either calls the presenter directly or starts one of the dialog
            // chains above; uplink and downlink pass the moveable-filtered balances with type "0"
            // or "1".
            walletMenuDialog = new MoreActionDialog(getActivity(), new MoreActionDialog.MoreActionListener() {
                @Override
                public void onUplink() {
                    showBalancesDialog(presenter.filterMoveable(true), "0");
                }

                @Override
                public void onWithdraw() {
                    showReceiveDialog();
                }

                @Override
                public void onFastExchange() {
                    presenter.openExchange(1);
                }

                @Override
                public void onPublicChain() {
                    showBalanceList(presenter.getPublicBalances());
                }

                @Override
                public void onPledge() {
                    presenter.openPledge();
                }

                @Override
                public void onDownlink() {
                    showBalancesDialog(presenter.filterMoveable(false), "1");
                }
            });
        }
        if (!walletMenuDialog.isShowing()) {
            walletMenuDialog.show();
        }
    }

    private void showTipsOnce() {
        // Guards against the delayed post running after the activity has gone away.
        if (getActivity() != null && !getActivity().isFinishing()) {
            final int[] location = new int[2];
            binding.avatarImage.getLocationOnScreen(location);
            // A zero coordinate is taken as not yet placed on screen. Then no dialog appears and
            // nothing is stored, so the tips are tried again on the next initViews.
            if (location[0] > 0 && location[1] > 0) {
                final WalletTipsDialog d = new WalletTipsDialog(getActivity(), location);
                d.show();
                // Storing a non-empty value under the node's key is what stops initViews from
                // scheduling the tips again.
                SPUtils.getInstance().put(Md5Utils.getMD5(UserInfoStore.getInstance().getNodeCode()), "DTC_WALLET_TIPS");
            }
        }
    }

    /** Passes the balances update on to the open DTC screens that subscribe to it. */
    private void handleEvent(UpdateDtcBalancesEvent event) {
        EventBus.getDefault().post(event);
    }

    private void refreshBalances() {
        presenter.onRefresh();
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and negative values while collapsing, so an
        // offset of -120 disables refresh and 0 enables it again.
        binding.refreshLayout.setEnabled(verticalOffset >= 0);
    }

    private void showTokenDetail(BalancesBean balancesBean) {
        showBalanceDetail(balancesBean);
    }

    private void dismissDialogIfHidden(boolean flag) {
        // Only a false flag closes the time-frame dialog, and only if that dialog has been
        // created.
        if (!flag && timeFrameDialog != null)
            timeFrameDialog.dismiss();
    }

    private void updateFilterIcon() {
        // The selected flags of the three filter labels serve as the active-filter state, so
        // callers must set them before calling this.
        binding.logoImage.setImageResource((binding.detailText.isSelected() || binding.valueText.isSelected() || binding.subtitleText.isSelected()) ? R.mipmap.icon_main_repositories_history_select_s : R.mipmap.icon_main_repositories_history_select_n);
    }

    /**
     * This and the next two helpers give the anonymous listeners above package-level access to
     * private state and methods through an explicit fragment argument.
     */
    static TimeFrameDialog getTimeFrameDialog(DtcWalletFragment fragment) {
        return fragment.timeFrameDialog;
    }

    static void refreshTimeFrameFilter(DtcWalletFragment frag) {
        frag.updateFilterIcon();
    }

    static void openDatePicker(DtcWalletFragment frag) {
        frag.showDatePicker();
    }
}
