/*
 * Shows one token's balance, action tabs and paged transaction history, starting from the
 * BalancesBean passed as "bean" in the intent. initData records the symbol and decimals, builds
 * the tabs and asks the presenter for all transactions. The presenter answers through
 * showTransactions, showEmptyView, enableLoadMore, disableLoadMore and updateBalance. The type and
 * time filter dialogs are created on first use and then reused. Their callbacks push filters to
 * the presenter and restyle the filter labels. Balance update events are forwarded to the
 * presenter to refresh the balance.
 */
package com.dalrevel.cn.mvp.ui.activity.dtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TransactionHistoryAdapter;
import app.base.DataBindingBaseActivity;
import callback.FilterCallback;
import contract.TokenDetailModule;
import com.jess.arms.di.component.AppComponent;
import app.di2.DaggerTokenDetailComponent;
import app.dialog2.TimeFrameDialog;
import dialog.TokenFilterDialog;
import app.dialog2.TransactionTypeDialog;
import app.callback3.DualActionCallback;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;
import app.util2.LanguageUtils;

import app.binding.BaseCollapsingListBinding;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;
import com.dalrevel.cn.mvp.model.entity.event.UpdateDtcBalancesEvent;
import com.dalrevel.cn.mvp.presenter.dtc.TokenDetailPresenter;
import com.dalrevel.cn.mvp.ui.tencentx5.CommonWebActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalrevel.cn.R;

public class TokenDetailActivity
        extends DataBindingBaseActivity<BaseCollapsingListBinding, TokenDetailPresenter> implements TokenDetailModule {

    /**
     * Set in initData; used for the info-page URL and by the history adapter.
     */
    private String symbol;
    private TransactionTypeDialog transactionTypeDialog;
    private TimeFrameDialog timeFrameDialog;
    private TokenFilterDialog filterDialog;
    /**
     * Set from the balance bean and handed to the history adapter.
     */
    private int decimals;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_token_detail;
    }

    @Override
    protected void initView() {
        // Tabs added later use this activity as their listener too, so their clicks also arrive in
        // onViewClicked.
        setClickListeners(R.id.iv_back, R.id.fl_transactions, R.id.fl_time_interval,
                R.id.iv_history_clear, R.id.iv_right);
        // The presenter handles load-more requests from the list.
        binding.listRecyclerView.setLoadingListener(presenter);
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
        // Lets onOffsetChanged toggle swipe-to-refresh as the app bar collapses.
        binding.appBarLayout.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
    }

    @Override
    public void showEmptyView() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableLoadMore() {
        binding.listRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void disableLoadMore() {
        binding.listRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void updateBalance(String amount) {
        binding.balanceTv.setText(amount);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClicked(View v, int id) {
        switch (id) {
            case R.id.fl_time_interval:
                showTimeFrameDialog();
                break;
            case R.id.fl_transactions:
                showTransactionTypeDialog();
                break;
            case R.id.iv_history_clear:
                clearHistory();
                break;
            case R.id.iv_right:
                // Builds the URL as stored prefix + lowercase symbol + "_" + language tag +
                // ".html". For example, prefix P, symbol "DTC" and tag "en" give "Pdtc_en.html".
                String languageTag = LanguageUtils.getLanguageTag(context).first;
                String urlKey = "tokendetailurl";
                // The prefix is read from a preferences file on every click, so a changed stored
                // value applies on the next tap.
                com.blankj.utilcode.util.SPUtils preferences = com.blankj.utilcode.util.SPUtils.getInstance("ue_token_preference_other_info");
                String webPageUrl = preferences.getString(urlKey);
                String tokenParam = symbol.toLowerCase(java.util.Locale.ROOT);
                String url;
                url = webPageUrl + tokenParam + "_" + languageTag + ".html";
                Log.i(TokenDetailActivity.class.getSimpleName(), "-------------url = " + url);
                presenter.openWebPage(url);
                break;
            default:
                // Tabs created in addTab have no id and only reach this branch; only views whose
                // direct parent is tabsLayout are treated as tabs.
                if (v.getParent() != null && v.getParent() == binding.tabsLayout) {
                    onTabClicked(v);
                }
                break;
        }
    }

    private void onTabClicked(View v) {
        // The tag is the Integer tab index set in addTab: 0 send, 1 receive, 2 up-chain, 3
        // off-chain.
        Integer id = (Integer) v.getTag();
        presenter.openAction(id);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTokenDetailComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImageLoader.loadResourceImage(this, binding.emptyIconIv, R.mipmap.icon_no_transaction);
        ImageView iv_right = this.findViewById(R.id.iv_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.icon_purse_detail_msg);
        binding.contentFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));
        binding.headerFrame.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 5f));

        // The caller must supply this bean; every field shown below comes from it.
        BalancesBean balances = (BalancesBean) getIntent().getSerializableExtra("bean");

        symbol = balances.getSymbol();
        decimals = balances.getDecimals();
        // Asks for the first page of every transaction type; results return through
        // showTransactions.
        presenter.loadTransactions(symbol, "all");

        binding.symbolTv.setText(symbol);
        binding.balanceTv.setText(balances.getAmountString());

        setToolbarTitle(symbol);

        loadIconImage(balances.getIconImage());

        binding.listRecyclerView.setLoadingMoreProgressStyle(23);
        binding.listRecyclerView.setRefreshProgressStyle(23);
        // Pull-to-refresh is off on the list because the surrounding refresh layout does the
        // refreshing.
        binding.listRecyclerView.setPullRefreshEnabled(false);
        // The bean's moveable flag decides which chain tabs are added after send and receive.
        setupTabs(balances.getIsMoveableV2());

        presenter.setBalance(balances);
    }

    private void loadIconImage(String iconUrl) {
        binding.tokenIconIv.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(this, binding.tokenIconIv, iconUrl);
    }

    private void setupTabs(int moveable) {
        // Clears old tabs first, so calling this again does not duplicate them.
        binding.tabsLayout.removeAllViews();
        int screenWidth = getScreenWidth();
        int tabCount = 2;

        int TAB_SEND = 0;
        int TAB_RECEIVE = 1;
        // Send and receive are always added. With moveable 1 both chain tabs follow; 2 adds only
        // up-chain, 3 only off-chain, and any other value adds none.
        for (int i = TAB_SEND; i < tabCount; i++) {
            // Each tab is a quarter of the screen wide. On a 1080 px screen each tab is 270 px, so
            // two tabs fill half the row and four fill all of it.
            addTab(screenWidth / 4,
                    i == TAB_SEND ? R.mipmap.icon_token_detail_item_send : R.mipmap.icon_token_detail_item_receive,
                    i == TAB_SEND ? R.string.str_send : R.string.str_dtc_take_over, i);
        }

        if (moveable == 1) {
            int TAB_UPCHIAN = 2;
            int TAB_OFF = 3;
            for (int i = TAB_UPCHIAN; i < TAB_OFF + 1; i++) {
                addTab(screenWidth / 4,
                        i == TAB_UPCHIAN ? R.mipmap.icon_token_detail_item_cochain : R.mipmap.icon_token_detail_item_downlink,
                        i == TAB_UPCHIAN ? R.string.dtc_up_the_chain : R.string.dtc_off_the_chain, i);
            }
        } else if (moveable == 2) {
            int TAB_UPCHIAN = 2;
            addTab(screenWidth / 4,
                    R.mipmap.icon_token_detail_item_cochain,
                    R.string.dtc_up_the_chain, TAB_UPCHIAN);
        } else if (moveable == 3) {
            int TAB_OFF = 3;
            addTab(screenWidth / 4,
                    R.mipmap.icon_token_detail_item_downlink,
                    R.string.dtc_off_the_chain, TAB_OFF);
        }
    }

    private void addTab(int tabWidth, int iconResid, int textResid, int tabIndex) {
        final TextView tab = new TextView(this);
        tab.setTextColor(Color.parseColor("#23314A"));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tab.setGravity(Gravity.CENTER);
        // Added before reading layout params, because getLayoutParams is null until the view has a
        // parent. The cast relies on tabsLayout being a LinearLayout.
        binding.tabsLayout.addView(tab);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
        params.width = tabWidth;

        Drawable drawable = ResourceUtils.getDrawable(iconResid);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(), drawable.getMinimumHeight()
        );
        tab.setCompoundDrawables(null, drawable, null, null);
        tab.setCompoundDrawablePadding(5);
        tab.setText(getString(textResid));
        // The index stored here is what onTabClicked later passes to the presenter.
        tab.setTag(tabIndex);
        tab.setOnClickListener(this);
    }

    private int getScreenWidth() {
        // Width of the default display in pixels.
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    private void refreshList() {
        presenter.onRefresh();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative once it collapses, so
        // swipe-to-refresh only works at the top.
        binding.refreshLayout.setEnabled(verticalOffset >= 0);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showTransactions(List<DtcTransactionData.TransactionsBean> list) {
        // Stops the swipe spinner and both list loading indicators whether the new data came from
        // a refresh or a load-more.
        binding.refreshLayout.setRefreshing(false);
        binding.listRecyclerView.refreshComplete();
        binding.listRecyclerView.loadMoreComplete();

        // The first call creates the adapter with this list; later calls only notify that adapter
        // and do not pass it the new list.
        if (binding.listRecyclerView.getAdapter() == null) {
            binding.listRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.listRecyclerView.setAdapter(new TransactionHistoryAdapter(list, decimals, symbol,
                    (view, holder, position) -> openTransactionDetail(list, view, holder, position)));
        } else {
            binding.listRecyclerView.getAdapter().notifyDataSetChanged();
        }
        // A non-empty result shows the list and hides the empty view; an empty result leaves
        // visibility to showEmptyView.
        if (binding.listRecyclerView.getAdapter().getItemCount() > 0) {
            binding.listRecyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void openTransactionDetail(List<DtcTransactionData.TransactionsBean> list,
                                       View view, int holder, int position) {
        Uri uri = Uri.parse(list.get(position).getBrowser());
        Uri.Builder builder = uri.buildUpon();
        String language = LanguageUtils.getLanguageTag(context).first;
        // Adds the language and a no-header flag to the row's browser URL. For example, a URL
        // without a query gains "?lang=en&no_header=1".
        builder.appendQueryParameter("lang", language);
        builder.appendQueryParameter("no_header", "1");
        uri = builder.build();
        String url = uri.toString();
        CommonWebActivity.start(context, url);
    }

    /**
     * Resets both filter labels to the default colour and unselected state, then clears the
     * presenter's filters. This turns the filter icon back to its default.
     */
    private void clearHistory() {
        binding.typeFilterTv.setTextColor(Color.parseColor("#23314A"));
        binding.typeFilterTv.setText(getResources().getString(R.string.all_transactions));
        binding.typeFilterTv.setSelected(false);
        binding.timeFilterTv.setTextColor(Color.parseColor("#23314A"));
        binding.timeFilterTv.setSelected(false);
        presenter.resetFilters();
        updateFilterIcon();
        // The dialogs are reset only if they have already been created.
        if (transactionTypeDialog != null) {
            transactionTypeDialog.selectAll();
        }
        if (timeFrameDialog != null) {
            timeFrameDialog.reset();
        }
    }

    private void showTimeFrameDialog() {
        LogUtils.w(TokenDetailActivity.class, "-----------showSelectTimeFrameDialog");
        // Created once and reused, so any range chosen earlier stays in the dialog.
        if (timeFrameDialog == null) {
            timeFrameDialog = new TimeFrameDialog(this, new DualActionCallback() {
                @Override
                public void onAccept() {
                    // The accept action opens the extra filter dialog instead of applying a time
                    // range.
                    showFilterDialog();
                }

                @Override
                public void onReject(String startTime, String endTime) {
                    presenter.filterByTime(startTime, endTime);
                    // The label is highlighted when either bound is set, but marked selected only
                    // when both are set. For example, a start time with no end gives the highlight
                    // colour while the filter icon stays default.
                    int colorId = ObjectUtils.isEmpty(startTime) && ObjectUtils.isEmpty(endTime) ? Color.parseColor("#23314A") : Color.parseColor("#526CFF");
                    binding.timeFilterTv.setTextColor(colorId);
                    binding.timeFilterTv.setSelected(ObjectUtils.isNotEmpty(startTime) && ObjectUtils.isNotEmpty(endTime));
                    updateFilterIcon();
                }
            });
        }
        if (!timeFrameDialog.isShowing()) {
            timeFrameDialog.show();
        }
    }

    /**
     * Called back by the filter dialog; a false value closes the time frame dialog as well.
     */
    private void dismissFilterDialog(boolean show) {
        if (!show && timeFrameDialog != null) {
            timeFrameDialog.dismiss();
        }
    }

    private void updateFilterIcon() {
        // The icon shows the active state when either the type filter or the time filter is
        // selected.
        boolean isActive = binding.typeFilterTv.isSelected() || binding.timeFilterTv.isSelected();
        int defaultResId = R.mipmap.icon_main_repositories_history_select_n;
        int activeResId = R.mipmap.icon_main_repositories_history_select_s;
        int resId = !isActive ? defaultResId : activeResId;
        binding.ivHistoryClear.setImageResource(resId);
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new TokenFilterDialog(this,
                    this::dismissFilterDialog);
        }
        if (!filterDialog.isShowing()) {
            // The chosen values go into the time frame dialog through setRange, not to the
            // presenter, and only when that dialog already exists.
            filterDialog.showWithCallback(new FilterCallback() {
                @Override
                public void onFilter(String recipient, String fromAmount,
                                     int directionIndex, int isConfirmed, int isContract,
                                     int currency, int coin, int orderId) {
                    if (timeFrameDialog != null) {
                        timeFrameDialog.setRange(
                                recipient, fromAmount, directionIndex, isConfirmed,
                                isContract, currency, coin, orderId);
                    }
                }
            });
        }
    }

    private void showTransactionTypeDialog() {
        if (transactionTypeDialog == null) {
            // Created once and reused; each choice arrives in onSortSelected with its type and
            // title.
            transactionTypeDialog = new TransactionTypeDialog(this, true,
                    (txType, title) -> onSortSelected(txType, title));
        }
        if (!transactionTypeDialog.isShowing()) {
            transactionTypeDialog.show();
        }
    }

    private void onSortSelected(int txType, String title) {
        presenter.filterByType(txType);
        // Type 0 counts as no filter: default colour and unselected. Any other type highlights the
        // label and marks it selected.
        int colorId = txType == 0 ? Color.parseColor("#23314A") : Color.parseColor("#526CFF");
        binding.typeFilterTv.setTextColor(colorId);
        binding.typeFilterTv.setText(title);
        binding.typeFilterTv.setSelected(txType != 0);
        updateFilterIcon();
    }

    /**
     * Handled on the main thread, so the presenter can update the balance view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeFun(UpdateDtcBalancesEvent event) {
        presenter.refreshBalance(event.getBalances());
    }

}
