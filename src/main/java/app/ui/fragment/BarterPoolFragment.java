/*
 * Shows a paged list of barter products under a header with the account balance, the sold count
 * and a spot or futures filter, chosen by type (0 gives spot, any other value gives futures).
 * initViews builds the header and adapter and sets the presenter as both refresh and load-more
 * listener. It then starts the first load through reloadData, which calls presenter.onRefresh
 * directly. Results come back through showTradingMarket and showUserTradingInfo, where the
 * presenter's public isRefresh flag decides whether a page replaces or extends the list. A filter
 * change, or an OK result from the product details screen, reloads from the first page.
 */
package app.ui.fragment;

import app.di.component.DaggerBarterPoolComponent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;
import com.dalrevel.cn.mvp.presenter.fragment.BarterPoolPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterDetailsActivity;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterProductDetailsActivity;
import com.dalrevel.cn.view.FilterBarterFuturesView;
import com.dalrevel.cn.view.FilterBarterSpotView;

import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mvp.contract.TradingMarketView;

import base.BaseMvpFragment;

import launcher.ActivityLauncher;

import app.binding.CommonListBinding;

import com.dalrevel.cn.R;

import app.barter.BarterProductAdapter;

import app.widget.divider.ListDividerDecoration;

import com.jess.arms.di.component.AppComponent;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class BarterPoolFragment extends BaseMvpFragment<CommonListBinding, BarterPoolPresenter> implements TradingMarketView {

    
    /**
     * Root of the inflated header; the filter view and the lazily created empty view are appended
     * here, so both scroll with the list as part of the adapter header.
     */
    private LinearLayout headerLayout;
    /**
     * Created on the first empty result and afterwards only switched between visible and gone, so
     * it is added to headerLayout once.
     */
    private View emptyView;
    private BarterProductAdapter adapter;
    
    private TextView titleText;
    private TextView balanceText;
    private TextView salesText;
    /**
     * Only one of the two filter views is created, depending on type; the other stays null, which
     * showUserTradingInfo checks before passing data to it.
     */
    private FilterBarterSpotView spotFilter;
    private FilterBarterFuturesView futuresFilter;
    QMUIRoundButton detailButton;

    /**
     * Set by the one-argument constructor, which also keeps it in the arguments: a fragment the
     * system recreates with the no-arg constructor reads it back in initViews.
     */
    private int type;
    
    /**
     * Last account info from a successful showUserTradingInfo; it stays null until then and is
     * handed unchanged to the details screen by the detail button.
     */
    private UserTradingInfo tradingInfo = null;
    
    public BarterPoolFragment() {}

    public BarterPoolFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Builds the Dagger component with this fragment as the view and injects it; initViews and the
     * callbacks dereference presenter, so they rely on this injection.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBarterPoolComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_list_with_refresh_layout;
    }

    /**
     * On failure this toasts the message, closes whichever indicator is pending, updates the empty
     * view and returns without touching the rows. On success, a refresh replaces the list (or
     * empties it when the page has no rows) and a load-more appends to it.
     */
    @Override
    public void showTradingMarket(BaseResponse<List<BarterProduct>> resp) {

        // 请求失败
        if (!resp.isSuccess()) {
            ToastUtils.showShort(resp.getMessage());

            // A failed load-more also switches load-more off, so the footer stops offering further
            // pages after the error.
            if (presenter.isRefresh) {
                binding.refreshLayout.finishRefresh();
            } else {
                // 没有更多数据
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishLoadMore();
            }

            if (presenter.isRefresh) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            // 如果获取到的是空数据
            if (ObjectUtils.isEmpty(adapter.getData())) {
                // 显示空数据视图
                if (ObjectUtils.isEmpty(emptyView)) {
                    // Inflated without a parent so it can be appended to the header layout,
                    // placing the placeholder below the filter inside the list header.
                    emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                    headerLayout.addView(emptyView);
                }
                emptyView.setVisibility(View.VISIBLE);

            } else { // 如果没有获取到空数据
                // 隐藏空数据视图
                if (ObjectUtils.isNotEmpty(emptyView)) {
                    emptyView.setVisibility(View.GONE);
                }
            }

            return;
        }

        List<BarterProduct> marketList = resp.getData();

        // isRefresh is set by the presenter or by the filter callbacks before the request, and it
        // picks replace versus append here.
        if (presenter.isRefresh) {
            if (ObjectUtils.isNotEmpty(marketList)) { // 获取到有效数据
                adapter.setNewInstance(marketList);
            } else { // 没有获取到有效数据
                // An empty or null first page empties the current list in place instead of keeping
                // stale rows from an earlier filter.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }

            binding.refreshLayout.finishRefresh();
        } else {
            if (ObjectUtils.isNotEmpty(marketList)) {
                adapter.addData(marketList);
            }

            // Both branches close their indicator before load-more is switched below: a page of
            // exactly 5 rows keeps paging on, while a page of 3 rows or an empty page ends it.
            binding.refreshLayout.finishLoadMore();
        }

        // 返回满 5 条时才允许继续加载
        binding.refreshLayout.setEnableLoadMore(
                ObjectUtils.isNotEmpty(marketList) && marketList.size() == 5);

        // 如果获取到的是空数据
        if (ObjectUtils.isEmpty(adapter.getData())) {
            // 显示空数据视图
            if (ObjectUtils.isEmpty(emptyView)) {
                // Same lazy creation as in the failure path, so one placeholder serves both.
                emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                headerLayout.addView(emptyView);
            }
            emptyView.setVisibility(View.VISIBLE);

        } else { // 如果没有获取到空数据
            // 隐藏空数据视图
            if (ObjectUtils.isNotEmpty(emptyView)) {
                emptyView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void lazyLoadData() {

    }


    /**
     * Looks up the header views and routes detail-button clicks through this fragment to
     * onViewClick. Depending on type, it adds the matching filter view with a callback and sets
     * the title and background image.
     */
    private void initHeader(View view) {

        headerLayout = view.findViewById(R.id.headerRoot);

        detailButton = view.findViewById(R.id.detailed);
        detailButton.setOnClickListener(this);

        titleText = view.findViewById(com.dalrevel.cn.R.id.title);
        balanceText = view.findViewById(R.id.barter_account_balance);
        salesText = view.findViewById(R.id.numberSales);

        QMUIRadiusImageView bg = view.findViewById(R.id.bg);

        if(type == 0) {
            // The filter returns its query map through onSpotFilter, which applies it and reloads
            // from the first page.
            spotFilter = new FilterBarterSpotView(context, (query) -> {onSpotFilter(query);});
            headerLayout.addView(spotFilter);

            titleText.setText(getResources().getString(R.string.barter_account_spot_balance));

            ImageLoader.loadResourceImage(context, bg, R.mipmap.bg_barter_spot_balance);
        } else {
            futuresFilter = new FilterBarterFuturesView(context, (query) -> {onFuturesFilter(query);});
            headerLayout.addView(futuresFilter);

            titleText.setText(getResources().getString(R.string.barter_account_futures_balance));

            ImageLoader.loadResourceImage(context, bg, R.mipmap.bg_barter_futures_balance);
        }

    }

    /**
     * Load-more starts disabled and is enabled only by showTradingMarket after a full page; the
     * presenter serves as listener for both gestures.
     */
    private void initRefresh() {
        // 下拉刷新，上拉加载更多 准备工作
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(presenter);
        binding.refreshLayout.setOnLoadMoreListener(presenter);
    }


    /**
     * Merges the query into the presenter parameters and marks the next result as a refresh before
     * reloading; onFuturesFilter does the same for the futures filter.
     */
    private void onSpotFilter(Map query) {
        presenter.addParams(query);

        // Without this flag the filtered results could be appended to the old list instead of
        // replacing it.
        presenter.isRefresh = true;

        reloadData();
    }

    private void onFuturesFilter(Map query) {
        presenter.addParams(query);

        presenter.isRefresh = true;

        reloadData();
    }



    /**
     * type is read back first because the header, adapter and presenter all depend on it. The
     * header is built before the adapter so it can be added as the adapter header. Refresh wiring,
     * the presenter type and the first load follow in that order.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // A fragment recreated through the no-arg constructor has type 0, so the argument restores
        // spot versus futures.
        if (getArguments() != null) type = getArguments().getInt("type");

        View headerView = LayoutInflater.from(context).inflate(R.layout.barter_balance_header_withcondition_layout, null, false);

        initHeader(headerView);

        adapter = new BarterProductAdapter(new ArrayList<>(), type);

        binding.commonList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commonList.setAdapter(adapter);



        // A 16 dp light grey divider between rows, with none above the first row and one after the
        // last.
        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
        decoration.setDividerSize(SizeUtils.dp2px(16.0F));
        decoration.setPaintColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_F5F5F5));
        decoration.setDrawBeforeFirst(false);
        decoration.setDrawAfterLast(true);
        binding.commonList.addItemDecoration(decoration);


        adapter.onAttachedToRecyclerView(binding.commonList);
        adapter.setOnItemClickListener((adapter1, view, position) -> onProductClick(adapter1, view, position));
        adapter.addHeaderView(headerView);

        initRefresh();

        // Set before reloadData so the first request already targets the right account type.
        presenter.setType(type);

        reloadData();
    }

    /**
     * Only RESULT_OK reloads from the first page; any other return leaves the list as it is.
     */
    private void onDetailsResult(ActivityResult result) {
        if(result.getResultCode() == Activity.RESULT_OK) {
            reloadData();
        }
    }

    /**
     * Reads the tapped product's infoid and opens the details screen through ActivityLauncher,
     * whose result callback goes to onDetailsResult.
     */
    private void onProductClick(BaseQuickAdapter adapter, View view, int position) {

        BarterProduct product = (BarterProduct) adapter.getItem(position);

        Intent intent = new Intent(context, BarterProductDetailsActivity.class);
        intent.putExtra("infoid", product.getInfoid());
        ActivityLauncher.launch(this, intent, (result) -> onDetailsResult(result));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClick(View view, int viewId) {
        // tradingInfo is passed as it stands, which is null if account info has not loaded yet.
        if(viewId == R.id.detailed) {
            BarterDetailsActivity.start(context, type, tradingInfo);
        }
    }

    /**
     * Failed responses are ignored. On success the info is cached and handed to whichever filter
     * exists, and the balance and sold count are filled from the spot or futures part according to
     * type.
     */
    @Override
    public void showUserTradingInfo(BaseResponse<UserTradingInfo> resp) {

        if(resp.isSuccess()) {
            tradingInfo = resp.getData();

            if(ObjectUtils.isNotEmpty(spotFilter)) {
                spotFilter.setUserTradingInfo(tradingInfo);
            }

            if(ObjectUtils.isNotEmpty(futuresFilter)) {
                futuresFilter.setUserTradingInfo(tradingInfo);
            }

            if(ObjectUtils.isNotEmpty(tradingInfo)) {

                // 现货
                if (type == 0) {
                    UserTradingInfo.CashsaleinfoDTO cashsaleinfoDTO = tradingInfo.getCashsaleinfo();
                    // A missing section falls back to a new empty DTO, so the text views get that
                    // DTO's values instead of a null dereference.
                    if(ObjectUtils.isEmpty(cashsaleinfoDTO)) {
                        cashsaleinfoDTO = new UserTradingInfo.CashsaleinfoDTO();
                    }
                    balanceText.setText(cashsaleinfoDTO.getBalance());
                    salesText.setText(getResources().getString(R.string.str_sold, cashsaleinfoDTO.getSellnumtotal()));
                } else { // 期货
                    UserTradingInfo.FuturesinfoDTO futuresinfoDTO = tradingInfo.getFuturesinfo();
                    if(ObjectUtils.isEmpty(futuresinfoDTO)) {
                        futuresinfoDTO = new UserTradingInfo.FuturesinfoDTO();
                    }
                    balanceText.setText(futuresinfoDTO.getBalance());
                    salesText.setText(getResources().getString(R.string.str_sold, futuresinfoDTO.getSellnumtotal()));
                }

            }
        }
    }

    /**
     * Runs the same presenter path a pull-to-refresh gesture triggers, passing the refresh layout.
     */
    protected void reloadData() {
        presenter.onRefresh(binding.refreshLayout);
    }

}
