/*
 * Runs a home screen with a banner carousel and its dot indicators, a grid of function shortcuts,
 * and two tabs: one lists purses or tokens, the other lists transaction history with token, type
 * and time filters. initViews asks the presenter to load functions, purses, the unread count and
 * banners. The presenter answers through PurseView callbacks such as showBanners,
 * updateFunctionList, updatePurseList and showPurseHistory. Clicks go through onViewClick and
 * showPurseIndex to dialogs whose choices either start activities with extras or pass filter
 * values back to the presenter. Whether pull-to-refresh is enabled depends on the flags
 * appBarExpanded and listAtTop, which the app bar and list scroll listeners keep current. EventBus
 * events trigger reloads on the main thread.
 */
package app.ui.repositories;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesFunctionsEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesPurseEvent;
import com.dalrevel.cn.mvp.model.entity.event.UpdateMainRepositoriesReadMessageEvent;
import com.dalrevel.cn.mvp.model.entity.operation.OperationType;
import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesPresenter;
import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;
import com.dalrevel.cn.mvp.ui.activity.MessageCenterActivity;
import com.dalrevel.cn.mvp.ui.activity.PurchaseOrderActivity;
import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import com.dalrevel.cn.mvp.ui.activity.ShipmentNewActivity;
import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import com.dalrevel.cn.mvp.ui.activity.UeTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcReceiveActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;

import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.PermissionRequester;

import java.util.List;

import app.AppContext;

import app.adapter.FunctionAdapter;
import app.adapter.PurseHistoryAdapter;
import app.adapter.PurseTokenAdapter;

import app.callback3.BalanceSelectCallback;
import app.callback3.DualActionCallback;
import app.callback3.PermissionResultHandler;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dialog.NetworkFilterDialog;
import app.dialog2.NetworkSelectDialog;
import app.dialog2.NoWalletDialog;
import app.dialog2.PaymentCollectionDialog;
import app.dialog2.PublicChainSelectDialog;
import app.dialog2.PublicChainTokenDialog;
import app.dialog2.PublicChainTokenDialog2;
import app.dialog2.PurseSelectDialog;
import app.dialog2.SelectChainDialog;
import app.dialog2.SelectPurseDialog;
import app.dialog2.TimeFrameDialog;
import app.dialog2.TopUpCoinDialog;
import app.dialog2.TopUpNetworkDialog;
import app.dialog2.TransactionTypeDialog;
import app.dialog2.TransferTokenSelectDialog;

import app.mvp.contract.PurseView;

import base.BaseMvpFragment;

import app.binding.HomeBinding2;

import com.dalrevel.cn.R;

import app.guard.ClickProxyHandler;

import app.debounce.TrackEvent;

import app.di.component.DaggerMainRepositoriesComponent;

import com.jess.arms.di.component.AppComponent;

import listener.FilterCallback;

/**
 * Acts as the PurseView for MainRepositoriesPresenter; the presenter is injected by
 * setupFragmentComponent, and the view binding comes from the base fragment.
 */
public class MainRepositoriesFragment extends BaseMvpFragment<HomeBinding2, MainRepositoriesPresenter> implements PurseView {

    /**
     * Static, so one handler is shared by every instance of this fragment; it is created lazily on
     * the first banner click.
     */
    private static ClickProxyHandler tracker;

    /**
     * Holds the last intent built when a transfer or receive balance was chosen; it is overwritten
     * on each selection.
     */
    private Intent pendingIntent;

    /**
     * True while the app bar offset is zero or positive; together with listAtTop it decides
     * whether pull-to-refresh is allowed.
     */
    private boolean appBarExpanded = true;
    /**
     * Set by the history list scroll listener; it is true only when the first visible item
     * position is exactly 1.
     */
    private boolean listAtTop = true;

    /**
     * Built once, on the first showBanners call, and then shared by every dot view, so each dot
     * only swaps references on a page change.
     */
    private Drawable unselectedDot;
    private Drawable selectedDot;

    /**
     * The filter dialogs are created on first use and kept. Their selection state therefore
     * survives between openings, and resetFilters can reset it.
     */
    private PurseSelectDialog historyTokenDialog;
    private TransactionTypeDialog transactionTypeDialog;
    private TimeFrameDialog timeFrameDialog;
    private NetworkFilterDialog networkDialog;
    private NoWalletDialog menuDialog;
    private QMUITipDialog loadingDialog;

    private PaymentCollectionDialog transferDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_repositories;
    }

    @Override
    protected void initListeners() {
        // Each id listed here is routed to onViewClick; an id left out of this list never reaches
        // the switch there.
        setClickListeners(R.id.tv_token, R.id.tv_transaction_history, R.id.fl_history_token, R.id.fl_history_transactions, R.id.fl_history_time_interval, R.id.iv_notice, R.id.tv_transfer_accounts, R.id.iv_edit_purse, R.id.iv_history_clear, R.id.tv_manager_token, R.id.iv_scan);
        // The presenter itself receives the load-more and refresh callbacks of both lists.
        binding.rvNews.setLoadingListener(presenter);
        binding.rvTokens.setLoadingListener(presenter);
        binding.bannerView.setOnClickListener(v -> {
            // Reports the banner click to the click tracker
            if (tracker == null) {
                tracker = new ClickProxyHandler();
            }
            // The event carries a fixed class path, the lambda's method name and the clicked view
            // as its only argument.
            TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/fragment/repositories/MainRepositoriesFragment", "lambda$initListener$3", new Object[]{v});
            tracker.handleClick(event);
        });
        binding.refreshLayout.setOnRefreshListener(() -> presenter.onRefresh());
        // Recomputes the refresh switch on every app bar offset change, because a swipe should
        // only refresh when the bar is fully expanded.
        binding.appBarLayout.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            RecyclerView.LayoutManager layoutManager = binding.rvNews.getLayoutManager();
            appBarExpanded = verticalOffset >= 0;
            if (layoutManager != null) {
                // The scroll position only counts once the history list has a layout manager,
                // which showPurseHistory installs on its first call.
                binding.refreshLayout.setEnabled(appBarExpanded && listAtTop);
            } else {
                binding.refreshLayout.setEnabled(appBarExpanded);
            }
            // 使用 getVisibility() 判断
            if (binding.dividerMiddle.getVisibility() == View.VISIBLE) {
                binding.refreshLayout.setEnabled(appBarExpanded);
            }

        });
        binding.rvNews.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mgr = binding.rvNews.getLayoutManager();
                if (mgr != null) {
                    // The cast assumes a LinearLayoutManager, which is the only kind
                    // showPurseHistory installs on this list.
                    LinearLayoutManager lm = (LinearLayoutManager) mgr;
                    // Example: if the first visible position is 1, listAtTop is true, and refresh
                    // is enabled only while appBarExpanded is also true; at position 2 or later,
                    // refresh is turned off.
                    listAtTop = lm.findFirstVisibleItemPosition() == 1;
                    binding.refreshLayout.setEnabled(appBarExpanded && listAtTop);
                } else {
                    binding.refreshLayout.setEnabled(appBarExpanded);
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The loading dialog is shown before any data request is made; dismissLoading hides it.
        showLoading2();
        binding.dividerMiddle.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));
        binding.dividerBottom.setBackground(DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f));
        // The same light rounded background, radius 5, is applied to the banner card and the top
        // and middle frames.
        binding.cardBanner.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5));
        binding.flTop.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5));
        binding.flMiddle.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5));
        // dividerTop becomes a small red circle, which showUnreadCount shows or hides.
        binding.dividerTop.setBackground(DrawableFactory.createCircle(Color.parseColor("#FF4D6C")));
        ImageLoader.loadResourceImage(getActivity(), binding.ivNotice, R.mipmap.icon_no_transaction);
        ImageLoader.loadResourceImage(getActivity(), binding.ivSearch, R.mipmap.icon_home_no_token);
        // Selecting tab 0 first also sets the presenter's load mode and sizes the banner before
        // the loads below start.
        switchTab(0);
        presenter.loadFunctions();
        presenter.loadPurseList();
        presenter.loadUnreadMessageCount();
        presenter.loadBanners();
        // Both lists get the same progress style constant; the token list then turns off both its
        // pull-to-refresh and its load-more, so only refreshLayout drives its refresh.
        binding.rvTokens.setRefreshProgressStyle(23);
        binding.rvNews.setRefreshProgressStyle(23);
        binding.rvNews.setLoadingMoreProgressStyle(23);
        // The history list has no built-in pull-to-refresh, because refreshLayout handles that;
        // its load-more is turned on and off by onComplete and showRefresh.
        binding.rvNews.setPullRefreshEnabled(false);
        binding.rvTokens.setLoadingMoreEnabled(false);
        binding.rvTokens.setPullRefreshEnabled(false);
        binding.tvPrice.setPaintFlags(binding.tvPrice.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Moves the swipe spinner so it starts 20 px above the top and comes to rest 100 px down,
        // with scaling enabled.
        binding.refreshLayout.setProgressViewOffset(true, -20, 100);
    }

    /**
     * Loads and displays a list of banners on the home screen.
     *
     * @param models List of banner data to be displayed. Each item corresponds to a banner image.
     */
    @Override
    public void showBanners(List<BannerBean> models) {
        // The two dot drawables are created lazily, so repeated banner loads reuse the same
        // instances.
        if (selectedDot == null) {
            selectedDot = DrawableFactory.createCircle(Color.WHITE);
        }
        if (unselectedDot == null) {
            unselectedDot = DrawableFactory.createCircle(Color.parseColor("#44ffffff"));
        }
        // Setup the banner slider content and bind individual views
        binding.bannerView.setData(models, null);
        // Load banner images using XBanner with custom image loading callback
        binding.bannerView.loadImage((banner, model, view, position) -> {
            // XBanner passes each model as Object, so it is cast back to BannerBean to read its
            // picture URL.
            BannerBean item = (BannerBean) model;
            ImageView img = (ImageView) view;
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(getContext(), img, item.getPicurl());
        });
        // Create and add dot indicators for each banner page
        for (int i = 0; i < models.size(); i++) {
            View dot = new View(getActivity());
            binding.llReceive.addView(dot);
            // The layout params are read after addView, so the LinearLayout has already attached
            // params that can be resized in place.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
            lp.width = lp.height = getResources().getDimensionPixelSize(R.dimen.dp_5);
            lp.leftMargin = i == 0 ? 0 : getResources().getDimensionPixelSize(R.dimen.dp_5);
            dot.setBackground(i == 0 ? selectedDot : unselectedDot);
        }
        // Listen for page changes to update the dot indicators
        binding.bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // No-op
            }

            @Override
            public void onPageScrollStateChanged(int value) {
                // No-op
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours every child of llReceive by index. Example: when page 2 is selected,
                // child 2 gets selectedDot and all the others get unselectedDot.
                for (int i = 0; i < binding.llReceive.getChildCount(); i++) {
                    View child = binding.llReceive.getChildAt(i);
                    child.setBackground(i == position ? selectedDot : unselectedDot);
                }
            }
        });
        // Handle banner item click event
        binding.bannerView.setOnItemClickListener((banner, model, view, position) -> {
            // Only the page position is passed; the presenter resolves which banner it is.
            presenter.onBannerClick(position);
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onViewClick(View view, int id) {
        LogUtils.w(MainRepositoriesFragment.class.getSimpleName(), "-----------onClick");
        // Maps each view id registered in initListeners to its action. Ids that are not listed do
        // nothing beyond the log line.
        switch (id) {
            case R.id.tv_token:
                switchTab(0);
                break;
            case R.id.tv_transaction_history:
                switchTab(1);
                break;
            case R.id.tv_transfer_accounts: {
                showTransferDialog();
                break;
            }
            case R.id.iv_scan: {
                // hideRefresh requests camera permission and then starts the scanner.
                hideRefresh();
                break;
            }
            case R.id.iv_history_clear: {
                resetFilters();
                break;
            }
            case R.id.fl_history_token: {
                showTokenFilter();
                break;
            }
            case R.id.fl_history_transactions: {
                showTransactionFilter();
                break;
            }
            case R.id.fl_history_time_interval: {
                showTimeFilter();
                break;
            }
            case R.id.iv_notice: {
                com.blankj.utilcode.util.ActivityUtils.startActivity(MessageCenterActivity.class);
                break;
            }
            case R.id.tv_manager_token:
            case R.id.iv_edit_purse:
                // The token manager text and the edit icon both open the same purse manager
                // screen.
                com.blankj.utilcode.util.ActivityUtils.startActivity(PurseManagerActivity.class);
                break;
        }
    }

    /**
     * Enables loading more entries in the history list
     *
     */
    @Override
    public void onComplete() {
        // Paired with showRefresh, which turns load-more back off; the presenter decides which of
        // the two to call.
        binding.rvNews.setLoadingMoreEnabled(true);
    }

    /**
     * Updates the History data in the view
     *
     */
    @Override
    public void showPurseHistory(List<PurseHistoryBean.Pursehis> pursehisList) {
        // Stops every refresh indicator first, so they end even when the data is unchanged.
        binding.refreshLayout.setRefreshing(false);
        binding.rvNews.refreshComplete();
        binding.rvNews.loadMoreComplete();
        // The adapter and layout manager are created only on the first call, using the list passed
        // then. Later calls only call notifyDataSetChanged on that adapter and do not give it the
        // new pursehisList.
        if (binding.rvNews.getAdapter() == null) {
            binding.rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvNews.setAdapter(new PurseHistoryAdapter(pursehisList, (view, type, position) -> {
            }));
        } else {
            binding.rvNews.getAdapter().notifyDataSetChanged();
        }
        // Shows the history list and hides llAssets only when there are items; an empty result
        // leaves both as they were, and showEmpty is the call that reveals llAssets.
        if (binding.rvNews.getAdapter().getItemCount() > 0) {
            binding.rvNews.setVisibility(View.VISIBLE);
            binding.llAssets.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Updates the Purse data in the view
     *
     */
    @Override
    public void updatePurseList(List<PurseBean> purseList) {
        binding.refreshLayout.setRefreshing(false);
        binding.rvTokens.refreshComplete();
        // Same first-call pattern as the history list. Here, clicks on a row are forwarded to the
        // presenter with the view, its type and its position.
        if (binding.rvTokens.getAdapter() == null) {
            binding.rvTokens.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvTokens.setAdapter(new PurseTokenAdapter(purseList, (view, type, position) -> {
                presenter.onPurseItemClick(view, type, position);
            }));
        } else {
            if (binding.rvTokens.getAdapter() != null) {
                binding.rvTokens.getAdapter().notifyDataSetChanged();
            }
        }
        // llTransfer is hidden once the token list has items; showLoading can show it again while
        // the token tab is visible.
        if (binding.rvTokens.getAdapter().getItemCount() > 0) {
            binding.llTransfer.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the Function data in the view
     *
     */
    @Override
    public void updateFunctionList(List<FunctionBean> functionList) {
        if (binding.rvAssets.getAdapter() == null) {
            // The shortcuts appear in four columns, so a fifth function starts a second row.
            GridLayoutManager mgr = new GridLayoutManager(getActivity(), 4);
            binding.rvAssets.setLayoutManager(mgr);
            binding.rvAssets.setAdapter(new FunctionAdapter(functionList, (view, type, position) -> {
                presenter.onFunctionClick(type, position);
            }));
        } else {
            if (binding.rvAssets.getAdapter() != null) {
                binding.rvAssets.getAdapter().notifyDataSetChanged();
            }
        }
        // The card grows by dp_70 when there are more than four functions. Example: 6 functions
        // give dp_250 + dp_70, while 4 or fewer give just dp_250.
        binding.cardBanner.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_250) + (functionList.size() > 4 ? getResources().getDimensionPixelSize(R.dimen.dp_70) : 0);
    }

    @Override
    public void showLoading() {
        // Shows llTransfer only while flExtra is visible, which switchTab allows only on tab 0.
        if (binding.flExtra.getVisibility() == View.VISIBLE) {
            binding.llTransfer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Starts AllFunctionsActivity for a result with request code 110.
        Intent intent = new Intent(context, AllFunctionsActivity.class);
        startActivityForResult(intent, 110);
    }

    @Override
    public void showLoading2() {
        // Builds the tip dialog once, with icon type 1 and the loading text, and reuses it on
        // later calls.
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(1)
                    .setTipWord(getActivity().getResources().getString(R.string.str_dialog_loading))
                    .create();
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // The null check covers calls made before showLoading2 has ever run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        binding.llAssets.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        if (menuDialog == null) {
            // The dialog is created once. Its callback ignores the chosen index and always
            // switches MainActivity to its second tab.
            menuDialog = new NoWalletDialog(getActivity(), index -> openMainMenu(index));
        }
        if (!menuDialog.isShowing()) {
            menuDialog.show();
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view and injects the presenter; it
        // must run before any presenter call in the lifecycle methods.
        DaggerMainRepositoriesComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    /**
     * Each of the three subscribers below is overloaded on its event type and reloads only the
     * matching data, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainRepositoriesFunctionsEvent event) {
        presenter.loadFunctions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainRepositoriesPurseEvent event) {
        presenter.loadPurseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateMainRepositoriesReadMessageEvent event) {
        presenter.loadUnreadMessageCount();
    }

    @Override
    public void showUnreadCount(int count) {
        // dividerTop is the red dot set up in initViews. It is shown only for counts above 0.
        binding.dividerTop.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showPurseList(List<PurseBean> purses, OperationType type) {
        // When ObjectUtils.isEmpty(purses) holds, the user only gets a toast and no dialog opens.
        if (ObjectUtils.isEmpty(purses)) {
            // Stops here, so an empty purse list never reaches the recharge warning or the purse
            // dialog.
            ToastUtils.showShort(getResources().getString(R.string.your_wallet_does_not_supports_this_type_of_transaction));
            return;
        }
        // Recharge skips purse selection entirely and goes to a confirmation dialog, then to the
        // coin top-up chain.
        if (type == OperationType.Recharge) {
            showRechargeWarning();
        } else {
            // A new SelectPurseDialog is built on every call; the chosen purse and the original
            // type are passed on to handleOperation.
            SelectPurseDialog dialog = new SelectPurseDialog(requireContext(), bean -> handleOperation(type, bean));
            dialog.setPurses(purses);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void hideRefresh() {
        // The scan starts only from onPermissionsGranted. Its result goes to the host activity
        // with request code 101.
        PermissionRequester.requestCameraPermissions(new PermissionResultHandler(context) {
            @Override
            public void onPermissionsGranted() {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();
                ScanUtil.startScan(MainRepositoriesFragment.this.getActivity(), 101, options);
            }
        });
    }

    @Override
    public void showRefresh() {
        // Turns history load-more off; onComplete turns it back on.
        binding.rvNews.setLoadingMoreEnabled(false);
    }

    @Override
    public void showPurseIndex(int value) {
        // Cases 1 and 2 pass "0" and "1", which showTransferOrReceive reads as transfer and
        // receive. They open nothing when ObjectUtils.isNotEmpty(presenter.getBalances()) is false. Cases 7 and 8
        // pass "0" and "1" on to the chain dialog. Value 4 and any other unlisted value are
        // ignored.
        switch (value) {
            case 1:
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferOrReceive(presenter.getBalances(), "0");
                }
                break;
            case 2:
                if (ObjectUtils.isNotEmpty(presenter.getBalances())) {
                    showTransferOrReceive(presenter.getBalances(), "1");
                }
                break;
            case 3:
                com.blankj.utilcode.util.ActivityUtils.startActivity(DtcExchangeActivity.class);
                break;
            case 5:
                showDtcExchangeSelect();
                break;
            case 6:
                showDtcWithdrawSelect();
                break;
            case 7:
                showChainSelect(presenter.getChainBalances(true), "0");
                break;
            case 8:
                showChainSelect(presenter.getChainBalances(false), "1");
                break;
        }
    }

    /**
     * Starts the screen for the chosen operation with the purse's details as extras. The four
     * chain and deposit types and Unknown only show a short fixed toast.
     */
    private void handleOperation(OperationType type, PurseBean bean) {
        Intent intent;
        switch (type) {
            case Transfer:
                intent = new Intent(context, TransferAccountsActivity.class);
                intent.putExtra("purseid", bean.getPurseid());
                // Transfer passes only the purse id, as a number, and starts through
                // ActivityUtils; Ship and Restock pass the id as a String and start through the
                // fragment.
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                break;
            case Ship:
                intent = new Intent(context, ShipmentNewActivity.class);
                intent.putExtra("balance", bean.getBalance());
                intent.putExtra("purseId", String.valueOf(bean.getPurseid()));
                intent.putExtra("purseName", bean.getPursename());
                intent.putExtra("freeze", bean.getFreeze());
                // The stock-out page value is read from the named preferences file; it defaults to
                // an empty string when it was never stored.
                intent.putExtra("pagestockout", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockout", ""));
                intent.putExtra("pursepic", bean.getPursepic());
                startActivity(intent);
                break;
            case Restock:
                intent = new Intent(context, PurchaseOrderActivity.class);
                intent.putExtra("balance", bean.getBalance());
                intent.putExtra("purseId", String.valueOf(bean.getPurseid()));
                intent.putExtra("purseName", bean.getPursename());
                intent.putExtra("freeze", bean.getFreeze());
                // Restock carries the same purse extras as Ship, plus the stock-in page value and
                // without the picture.
                intent.putExtra("pagestockin", SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_page_stockin", ""));
                startActivity(intent);
                break;
            case DepositCoins:
                ToastUtils.showShort("充币");
                break;
            case WithdrawCoins:
                ToastUtils.showShort("提币");
                break;
            case OnChain:
                ToastUtils.showShort("上链");
                break;
            case OffTheChain:
                ToastUtils.showShort("下链");
                break;
            case Unknown:
                ToastUtils.showShort("未知功能");
                break;
        }
    }

    /**
     * The index is unused. The host activity must be a MainActivity, because the cast here fails
     * for any other activity.
     */
    private void openMainMenu(int index) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showSecondTab();
        }
    }

    private void showTokenFilter() {
        // Nothing opens when the presenter has no purses. The list is fetched again for setPurses,
        // so the dialog gets the presenter's current list.
        List<PurseBean> balances = presenter.getAllPurseList();
        if (balances != null && balances.size() != 0) {
            if (historyTokenDialog == null) {
                // The callback receives the selected purse ids and a summary label, which are
                // checked and applied in applyTokenFilter.
                historyTokenDialog = new PurseSelectDialog(getContext(), (selectedIds, summary) -> applyTokenFilter(selectedIds, summary));
            }
            historyTokenDialog.setPurses(presenter.getAllPurseList(), false);
            if (!historyTokenDialog.isShowing()) {
                historyTokenDialog.show();
            }
        }
    }

    private void showTransactionFilter() {
        if (transactionTypeDialog == null) {
            // The false flag and the callback are passed once, on creation; the chosen position
            // and its summary go to applyTransactionFilter.
            transactionTypeDialog = new TransactionTypeDialog(getContext(), false, (position, summary) -> applyTransactionFilter(position, summary));
        }
        if (!transactionTypeDialog.isShowing()) {
            transactionTypeDialog.show();
        }
    }

    private void showTimeFilter() {
        if (timeFrameDialog == null) {
            // In this callback, onAccept opens the network filter dialog, and onReject carries the
            // chosen start and end times that are applied as the filter.
            timeFrameDialog = new TimeFrameDialog(getContext(), new DualActionCallback() {
                @Override
                public void onAccept() {
                    showNetworkFilter();
                }

                @Override
                public void onReject(String startTime, String endTime) {
                    LogUtils.w(MainRepositoriesFragment.class.getSimpleName(), "-----onSelectTimeFrame------startTime = " + startTime);
                    LogUtils.w(MainRepositoriesFragment.class.getSimpleName(), "-----onSelectTimeFrame------endTime = " + endTime);
                    // The time filter is sent to the presenter before the label is styled, and the
                    // icon update comes last because it reads tvTitle's selected state.
                    presenter.filterByPurseTime(startTime, endTime);
                    // The default colour is used only when both times are empty; the selected
                    // state needs both to be set. Example: a start time with no end time gives the
                    // accent colour while tvTitle stays unselected.
                    binding.tvTitle.setTextColor(Color.parseColor((ObjectUtils.isEmpty(startTime) && ObjectUtils.isEmpty(endTime)) ? "#23314A" : "#526CFF"));
                    binding.tvTitle.setSelected(ObjectUtils.isNotEmpty(startTime) && ObjectUtils.isNotEmpty(endTime));
                    updateHistoryIcon();
                }
            });
        }
        if (!timeFrameDialog.isShowing()) {
            timeFrameDialog.show();
        }
    }

    /**
     * Called back by the network dialog; only a false value closes the time frame dialog behind
     * it.
     */
    private void dismissPendingDialog(boolean value) {
        // Dismiss timeFrameDialog if value is false and dialog exists
        if (value == false && timeFrameDialog != null) {
            timeFrameDialog.dismiss();
        }
    }

    private void showNetworkFilter() {
        if (networkDialog == null) {
            // The dialog is built once, and its boolean callback goes to dismissPendingDialog.
            networkDialog = new NetworkFilterDialog(getActivity(),
                    value -> dismissPendingDialog(value)
            );
        }
        // If dialog is not currently showing
        if (!networkDialog.isShowing()) {
            // Set listener for when filter is applied
            networkDialog.setOnFilterListener(new FilterCallback() {
                @Override
                public void onFilterSelected(String startTime, String endTime, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                    if (timeFrameDialog != null) {
                        timeFrameDialog.setRange(startTime, endTime, startYear, startMonth, startDay, endYear, endMonth, endDay);
                    }
                }
            });
            networkDialog.show();
        }
    }

    private void applyTokenFilter(List<String> selectedIds, String summary) {
        // A null or empty selection, or a summary for which ObjectUtils.isEmpty holds, leaves both the filter
        // and the labels unchanged.
        if (selectedIds == null || selectedIds.size() == 0 || ObjectUtils.isEmpty(summary)) {
            return;
        }
        presenter.filterByPurseIds(selectedIds);
        // A first id of "-1" is styled as no token filter (default colour, not selected); any
        // other first id marks the label as active. The ids are still sent to the presenter either
        // way.
        binding.tvBalance.setTextColor(Color.parseColor(selectedIds.get(0).equals("-1") ? "#23314A" : "#526CFF"));
        binding.tvBalance.setSelected(!selectedIds.get(0).equals("-1"));
        binding.tvBalance.setText(summary);
        updateHistoryIcon();
    }

    private void applyTransactionFilter(int index, String summary) {
        // Position 0 is treated as all transactions: default colour and not selected; any other
        // position marks the label as active.
        presenter.filterByPurseType(index);
        binding.tvAddress.setTextColor(Color.parseColor(index == 0 ? "#23314A" : "#526CFF"));
        binding.tvAddress.setText(summary);
        binding.tvAddress.setSelected(index != 0);
        // Called last because updateHistoryIcon reads the selected state just set on tvAddress.
        updateHistoryIcon();
    }

    private void showTransferDialog() {
        if (transferDialog == null) {
            // Created once and reused; it is only shown when it is not already visible.
            transferDialog = new PaymentCollectionDialog(getActivity());
        }
        if (!transferDialog.isShowing()) {
            transferDialog.show();
        }
    }

    /**
     * Returns all three filter labels to their default text, colour and unselected state, and
     * clears the presenter's filters.
     */
    private void resetFilters() {
        binding.tvBalance.setTextColor(Color.parseColor("#23314A"));
        binding.tvBalance.setSelected(false);
        binding.tvBalance.setText(getResources().getString(R.string.all_tokens));
        binding.tvAddress.setTextColor(Color.parseColor("#23314A"));
        binding.tvAddress.setText(getResources().getString(R.string.all_transactions));
        binding.tvAddress.setSelected(false);
        binding.tvTitle.setTextColor(Color.parseColor("#23314A"));
        binding.tvTitle.setSelected(false);
        presenter.resetPurseFilters();
        // The icon is updated after all three labels are deselected, so it switches back to the
        // unselected image.
        updateHistoryIcon();
        // The dialogs are reset too, so reopening one shows the cleared state rather than the
        // previous choice.
        if (historyTokenDialog != null) {
            historyTokenDialog.selectAll();
        }
        if (transactionTypeDialog != null) {
            transactionTypeDialog.selectAll();
        }
        if (timeFrameDialog != null) {
            timeFrameDialog.reset();
        }
    }

    /**
     * Mode 0 shows the token tab and mode 1 shows the history tab; each view is set to VISIBLE or
     * INVISIBLE, so the layout size does not change.
     */
    private void switchTab(int mode) {
        binding.dividerMiddle.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.dividerBottom.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.tvChange.setTextSize(TypedValue.COMPLEX_UNIT_SP, mode == 0 ? 18 : 16);
        binding.tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, mode == 1 ? 18 : 16);
        binding.tvChange.setTextColor(Color.parseColor(mode == 0 ? "#23314A" : "#6B788E"));
        binding.tvHint.setTextColor(Color.parseColor(mode == 1 ? "#23314A" : "#6B788E"));
        binding.flExtra.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.llHistory.setVisibility(mode == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.ivMenu.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        // The presenter is told the mode so that its refresh and load callbacks apply to the tab
        // being shown.
        presenter.setLoadMode(mode);
        resizeBanner();
        // The token tab always allows refresh; the history tab follows the same app bar and list
        // top rule as the scroll listeners.
        if (mode == 0) {
            binding.refreshLayout.setEnabled(true);
        } else {
            binding.refreshLayout.setEnabled(appBarExpanded && listAtTop);
        }
    }

    private void updateHistoryIcon() {
        // The "n" icon is used only when none of the three filter labels is selected; any active
        // filter selects the "s" icon.
        binding.ivAvatar.setImageResource(!binding.tvBalance.isSelected() && !binding.tvAddress.isSelected() && !binding.tvTitle.isSelected() ? R.mipmap.icon_main_repositories_history_select_n : R.mipmap.icon_main_repositories_history_select_s);
    }

    private void resizeBanner() {
        ViewGroup.LayoutParams lp = binding.bannerView.getLayoutParams();
        int width = ScreenUtils.getScreenWidth();
        lp.width = width;
        // Keeps a 375 by 256 aspect ratio at full screen width, using integer division. Example: a
        // width of 1080 gives 1080 * 256 / 375 = 737 px.
        lp.height = width * 256 / 375;
        binding.bannerView.setLayoutParams(lp);
    }

    public void showTopUpSelector() {
        // This is the first step of the recharge flow: a coin is picked, then showUeTopUp asks for
        // a network.
        TopUpCoinDialog dialog = new TopUpCoinDialog(context, new TopUpCoinDialog.OnCoinSelectListener() {
            @Override
            public void onCoinSelected(CoinDto coinDto) {
                showUeTopUp(coinDto);
            }
        });
        dialog.show();
    }

    public void showTransferOrReceive(List<BalancesBean> list, String type) {
        // Show dialog to select balance before transfer or receive
        TransferTokenSelectDialog dialog = new TransferTokenSelectDialog(
                context,        // Context for dialog display
                list,           // List of available balances
                type,           // Type of action (transfer or receive)
                new BalanceSelectCallback() {
                    @Override
                    public void onBalanceSelected(BalancesBean balance, String actionType) {
                        // Prepare intent for the corresponding activity
                        Intent intent = actionType.equals("0")  // "0" means transfer
                                ? new Intent(AppContext.getInstance().getContext(), DtcTransferActivity.class)  // Go to DTC transfer page
                                : new Intent(AppContext.getInstance().getContext(), DtcReceiveActivity.class);  // Go to DTC receive page
                        pendingIntent = intent;  // Save the intent for further processing
                        pendingIntent.putExtra("currentBean", balance);  // Pass the selected balance
                        com.blankj.utilcode.util.ActivityUtils.startActivity(pendingIntent);  // Start the target activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showDtcWithdrawSelect() {
        // Show dialog for selecting the coin to withdraw
        PublicChainTokenDialog2 dialog = new PublicChainTokenDialog2(
                context,        // Context for dialog display
                new PublicChainTokenDialog2.CoinSelectListener() {
                    @Override
                    public void onCoinSelected(CoinDto coinDto) {
                        // When coin is selected, proceed to network selection for withdrawal
                        showDtcWithdraw(coinDto);
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showDtcWithdraw(CoinDto coinDto) {
        // Show dialog to select network for withdraw operation
        PublicChainSelectDialog dialog = new PublicChainSelectDialog(
                context,        // Context for dialog display
                coinDto,        // Currently selected coin
                new PublicChainSelectDialog.OnNetworkSelectListener() {
                    @Override
                    public void onNetworkSelected(CoinDto coinDto, NetworksDto networksDto) {
                        // Prepare intent for withdraw activity
                        Intent intent = new Intent(AppContext.getInstance().getContext(), DtcWithdrawActivity.class);
                        intent.putExtra("network", networksDto);  // Pass selected network
                        intent.putExtra("currentBean", coinDto);  // Pass selected coin
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);  // Start withdraw activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showDtcExchangeSelect() {
        // Show dialog for selecting the coin to top up
        PublicChainTokenDialog dialog = new PublicChainTokenDialog(
                context,        // Context for dialog display
                new PublicChainTokenDialog.CoinSelectListener() {
                    @Override
                    public void onCoinSelected(CoinDto coinDto) {
                        // When coin is selected, proceed to top-up screen
                        showDtcTopUp(coinDto);  // Continue to top-up activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showDtcTopUp(CoinDto coinDto) {
        // Show dialog to select network for top-up operation
        NetworkSelectDialog dialog = new NetworkSelectDialog(
                context,        // Context for dialog display
                coinDto,        // Currently selected coin
                new NetworkSelectDialog.NetworkSelectListener() {
                    @Override
                    public void onNetworkSelected(CoinDto coinDto, NetworksDto networksDto) {
                        // Prepare intent for top-up activity
                        Intent intent = new Intent(AppContext.getInstance().getContext(), DtcTopUpActivity.class);
                        intent.putExtra("network", networksDto);  // Pass selected network
                        intent.putExtra("currentBean", coinDto);  // Pass selected coin
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);  // Start top-up activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showUeTopUp(CoinDto coinDto) {
        // Show dialog to select network for top-up operation
        TopUpNetworkDialog dialog = new TopUpNetworkDialog(
                context,        // Context for dialog display
                coinDto,        // Currently selected coin
                new TopUpNetworkDialog.OnNetworkPickListener() {
                    @Override
                    public void onNetworkSelected(CoinDto coinDto, NetworksDto networksDto) {
                        // Prepare intent for top-up activity
                        Intent intent = new Intent(context, UeTopUpActivity.class);
                        intent.putExtra("network", networksDto);  // Pass selected network
                        intent.putExtra("currentBean", coinDto);  // Pass selected coin
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);  // Start top-up activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    public void showChainSelect(List<BalancesBean> list, String type) {
        // Show dialog to select chain and token for operation
        SelectChainDialog dialog = new SelectChainDialog(
                context,        // Context for dialog display
                list,           // List of available balances
                type,           // Type of operation
                new BalanceSelectCallback() {
                    @Override
                    public void onBalanceSelected(BalancesBean balance, String actionType) {
                        // Prepare intent for the up/down chain activity
                        Intent intent = new Intent(AppContext.getInstance().getContext(), DtcUpDownChainActivity.class);
                        intent.putExtra("token", balance);   // Pass selected token
                        // The tag is parsed from the action type string, so it must be numeric;
                        // showPurseIndex passes "0" or "1".
                        intent.putExtra("tag", Integer.valueOf(actionType)); // Pass action type
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);  // Start destination activity
                    }
                }
        );
        dialog.show();  // Display the dialog
    }

    /**
     * Built as a non-cancellable dialog, so it can only be left through one of its two buttons.
     */
    private void showRechargeWarning() {
        // Create dialog with title and message prompting user for confirmation
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.str_warm_prompt)) // Set title
                .setMessage(context.getResources().getString(R.string.str_warm_prompt_tip)) // Set message
                .addAction(R.string.str_cancel, this::dismissDialog) // Cancel button
                .addAction(context.getResources().getString(R.string.str_confirm), this::dismissAndShowTopUp) // Confirm button
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }


    /**
     * Matches QMUI's action listener signature; the position is unused.
     */
    private void dismissDialog(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int position) {
        dialog.dismiss();
    }

    private void dismissAndShowTopUp(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int position) {
        // The warning is dismissed before the coin dialog opens, so the two are never shown
        // together.
        dialog.dismiss();
        showTopUpSelector();
    }

}
