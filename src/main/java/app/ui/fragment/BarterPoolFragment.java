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
import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.k0_2;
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

import i2.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mvp.contract.TradingMarketView;

import base.BaseMvpFragment;

import launcher.ActivityLauncher;

import app.binding.CommonListBinding;

import xyz.wallet.app.R;

import app.barter.BarterProductAdapter;

import app.widget.divider.ListDividerDecoration;

import core.AppComponent;

import header.RefreshHeaderView;

import footer.RefreshFooterView;

/**
 * Product list for one barter account type, with the balance header and a filter view placed above
 * the rows. A type of 0 gives the spot header, filter and data; any other value gives the futures
 * ones.
 */
public class BarterPoolFragment extends BaseMvpFragment<CommonListBinding, BarterPoolPresenter> implements TradingMarketView {

    
    private LinearLayout headerLayout;
    private View emptyView;
    private BarterProductAdapter adapter;
    
    private TextView titleText;
    private TextView balanceText;
    private TextView salesText;
    private FilterBarterSpotView spotFilter;
    private FilterBarterFuturesView futuresFilter;
    QMUIRoundButton detailButton;

    /**
     * Set only by the one-argument constructor. The no-arg constructor leaves it at 0, so that
     * path always shows the spot layout.
     */
    private int type;
    
    /**
     * Stays null until the first successful showUserTradingInfo. A failed response keeps the
     * previous value.
     */
    private UserTradingInfo tradingInfo = null;
    
    public BarterPoolFragment() {}

    public BarterPoolFragment(int type) {
        this.type = type;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBarterPoolComponent
                .builder()
                .appComponent(appComponent)
                .fragment(this)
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
     * On failure the list data is left as it is, and only the refresh/load state and the empty
     * view are updated. On success a full page of exactly 5 keeps loading enabled: 5 items allow
     * another load, while 4, none or a null list stop it.
     */
    @Override
    public void showProducts(BaseResponse<List<BarterProduct>> resp) {

        // 请求失败
        if (!resp.isSuccess()) {
            ToastUtils.t(resp.getMessage());

            if (presenter.isRefresh) {
                ((CommonListBinding) binding).refreshLayout.u();
            } else {
                // 没有更多数据
                ((CommonListBinding) binding).refreshLayout.F(false);
                ((CommonListBinding) binding).refreshLayout.p();
            }

            if (presenter.isRefresh) {
                ((CommonListBinding) binding).refreshLayout.u();
            } else {
                ((CommonListBinding) binding).refreshLayout.p();
            }

            // 如果获取到的是空数据
            if (a0_2.c(adapter.e0())) {
                // 显示空数据视图
                if (a0_2.b(emptyView)) {
                    // Inflated once and added to headerLayout, so it appears inside the list
                    // header. Later calls only toggle its visibility.
                    emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                    headerLayout.addView(emptyView);
                }
                emptyView.setVisibility(View.VISIBLE);

            } else { // 如果没有获取到空数据
                // 隐藏空数据视图
                if (a0_2.f(emptyView)) {
                    emptyView.setVisibility(View.GONE);
                }
            }

            return;
        }

        List<BarterProduct> marketList = resp.getData();

        // presenter.isRefresh picks between the first-page branch and the next-page branch.
        // reloadData and the filter callbacks set it to true.
        if (presenter.isRefresh) {
            if (a0_2.g(marketList)) { // 获取到有效数据
                adapter.I0(marketList);
            } else { // 没有获取到有效数据
                adapter.e0().clear();
                adapter.k();
            }

            ((CommonListBinding) binding).refreshLayout.u();
        } else {
            if (a0_2.g(marketList)) {
                adapter.M(marketList);
            }

            ((CommonListBinding) binding).refreshLayout.p();
        }

        // 返回满 5 条时才允许继续加载
        ((CommonListBinding) binding).refreshLayout.F(
                a0_2.g(marketList) && marketList.size() == 5);

        // 如果获取到的是空数据
        if (a0_2.c(adapter.e0())) {
            // 显示空数据视图
            if (a0_2.b(emptyView)) {
                emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                headerLayout.addView(emptyView);
            }
            emptyView.setVisibility(View.VISIBLE);

        } else { // 如果没有获取到空数据
            // 隐藏空数据视图
            if (a0_2.f(emptyView)) {
                emptyView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void lazyLoadData() {

    }


    /**
     * Must run before reloadData, because showProducts adds the empty view to headerLayout and
     * showUserTradingInfo writes to balanceText, salesText and the filter.
     */
    private void initHeader(View view) {

        headerLayout = view.findViewById(R.id.headerRoot);

        detailButton = view.findViewById(R.id.detailed);
        detailButton.setOnClickListener(this);

        titleText = view.findViewById(butterknife.R.id.title);
        balanceText = view.findViewById(R.id.barter_account_balance);
        salesText = view.findViewById(R.id.numberSales);

        QMUIRadiusImageView bg = view.findViewById(R.id.bg);

        // Only one filter view is ever created. The other field stays null for the fragment's
        // whole life.
        if(type == 0) {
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

    private void initRefresh() {
        // 下拉刷新，上拉加载更多 准备工作
        ((CommonListBinding) binding).refreshLayout.G(true);
        ((CommonListBinding) binding).refreshLayout.F(false);
        ((CommonListBinding) binding).refreshLayout.M(new RefreshHeaderView(context));
        ((CommonListBinding) binding).refreshLayout.K(new RefreshFooterView(context));
        ((CommonListBinding) binding).refreshLayout.J(presenter);
        ((CommonListBinding) binding).refreshLayout.I(presenter);
    }


    /**
     * A filter change merges the query into the presenter's params and restarts from the first
     * page.
     */
    private void onSpotFilter(Map query) {
        presenter.addParams(query);

        presenter.isRefresh = true;

        reloadData();
    }

    private void onFuturesFilter(Map query) {
        presenter.addParams(query);

        presenter.isRefresh = true;

        reloadData();
    }



    @Override
    protected void initView() {

        // Inflated without a parent and handed to the adapter as its header. initHeader runs first
        // so every header field is set before any data arrives.
        View headerView = LayoutInflater.from(context).inflate(R.layout.barter_balance_header_withcondition_layout, null, false);

        initHeader(headerView);

        adapter = new BarterProductAdapter(new ArrayList<>(), type);

        ((CommonListBinding) binding).commonList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((CommonListBinding) binding).commonList.setAdapter(adapter);



        ListDividerDecoration decoration = new ListDividerDecoration(getContext(), 1);
        decoration.setDividerSize(k0_2.a(16.0F));
        decoration.setPaintColor(com.blankj.utilcode.util.l_2.a(R.color.color_F5F5F5));
        decoration.setDrawBeforeFirst(false);
        decoration.setDrawAfterLast(true);
        ((CommonListBinding) binding).commonList.h(decoration);


        adapter.t(((CommonListBinding) binding).commonList);
        adapter.O0((adapter1, view, position) -> onProductClick(adapter1, view, position));
        adapter.N(headerView);

        initRefresh();

        // Must come before reloadData so the first market request already carries this type.
        presenter.setType(type);

        reloadData();
    }

    /**
     * Only RESULT_OK reloads. Any other result leaves the list and balance as they are.
     */
    private void onDetailsResult(ActivityResult result) {
        if(result.b() == Activity.RESULT_OK) {
            reloadData();
        }
    }

    private void onProductClick(d_2 adapter, View view, int position) {

        BarterProduct product = (BarterProduct) adapter.n0(position);

        Intent intent = new Intent(context, BarterProductDetailsActivity.class);
        intent.putExtra("infoid", product.getInfoid());
        ActivityLauncher.launch(this, intent, (result) -> onDetailsResult(result));
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    protected void onViewClick(View view, int viewId) {
        if(viewId == R.id.detailed) {
            // tradingInfo is passed as is, so tapping before the info request succeeds hands over
            // null.
            BarterDetailsActivity.start(context, type, tradingInfo);
        }
    }

    @Override
    public void showUserTradingInfo(BaseResponse<UserTradingInfo> resp) {

        if(resp.isSuccess()) {
            tradingInfo = resp.getData();

            if(a0_2.f(spotFilter)) {
                spotFilter.setUserTradingInfo(tradingInfo);
            }

            if(a0_2.f(futuresFilter)) {
                futuresFilter.setUserTradingInfo(tradingInfo);
            }

            if(a0_2.f(tradingInfo)) {

                // 现货
                if (type == 0) {
                    UserTradingInfo.CashsaleinfoDTO cashsaleinfoDTO = tradingInfo.getCashsaleinfo();
                    // A new empty DTO replaces the server one in this case, so the header text is
                    // always set, from the DTO's defaults if needed.
                    if(a0_2.b(cashsaleinfoDTO)) {
                        cashsaleinfoDTO = new UserTradingInfo.CashsaleinfoDTO();
                    }
                    balanceText.setText(cashsaleinfoDTO.getBalance());
                    salesText.setText(getResources().getString(R.string.str_sold, cashsaleinfoDTO.getSellnumtotal()));
                } else { // 期货
                    UserTradingInfo.FuturesinfoDTO futuresinfoDTO = tradingInfo.getFuturesinfo();
                    if(a0_2.b(futuresinfoDTO)) {
                        futuresinfoDTO = new UserTradingInfo.FuturesinfoDTO();
                    }
                    balanceText.setText(futuresinfoDTO.getBalance());
                    salesText.setText(getResources().getString(R.string.str_sold, futuresinfoDTO.getSellnumtotal()));
                }

            }
        }
    }

    /**
     * Always restarts from the first page and refetches the trading info. Both requests are issued
     * together and may return in either order.
     */
    protected void reloadData() {
        presenter.isRefresh = true;
        presenter.loadMarket();
        presenter.loadUserTradingInfo();
    }

}
