/*
 * Pages through a trading-market list and loads the user's trading info, and serves as both
 * refresh and load-more listener of a SmartRefreshLayout. A refresh resets to page 1 and issues
 * both requests. Load more advances the page and requests only the market. The query map is
 * created on the first market load and kept afterwards, so extra parameters and the type persist
 * across pages. Both requests use the shared IO-retry, main-thread, lifecycle-bound chain, and
 * each passes the whole response to the view.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;

import app.mvp.contract.TradingMarketModel;
import app.mvp.contract.TradingMarketView;
import app.network.LoadingErrorObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BarterPoolPresenter extends BasePresenter<TradingMarketModel, TradingMarketView> implements OnRefreshListener, OnLoadMoreListener {
    RxErrorHandler mErrorHandler;
    /**
     * Sent to the server as the "yhttype" query value on every market load. It starts at 0 until
     * setType is called.
     */
    private int type;
    /**
     * Created lazily by loadMarket and reused, so keys merged in by addParams stay in every later
     * request.
     */
    private Map<String, String> params;
    /**
     * One-based page number, which onRefresh resets to 1 and onLoadMore increments.
     */
    private int pageIndex = 1;
    /**
     * True when the latest market load came from onRefresh, false when it came from onLoadMore. It
     * is public so code outside this class can read it.
     */
    public boolean isRefresh = false;

    public BarterPoolPresenter(TradingMarketModel model, TradingMarketView rootView) {
        super(model, rootView);
    }

    private static void hideMarketLoading() throws Exception {

    }

    private static void showMarketLoading(Disposable disposable) throws Exception {

    }


    private static void showUserInfoLoading(Disposable disposable) throws Exception {

    }

    private static void hideUserInfoLoading() throws Exception {

    }

    public void loadMarket() {

        if (params == null) {
            params = new HashMap<>();
        }
        params.put("yhttype", String.valueOf(type));
        params.put("pageindex", String.valueOf(pageIndex));
        // Page size is fixed at 5 items per request.
        params.put("pagesize", "5");
        // Captures the page this request asks for, so the error handler can tell whether pageIndex
        // has moved since the request began.
        final int requestedPage = pageIndex;
        mModel.getYhtTradingMarket(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showMarketLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Rolls back only if no newer action changed the page. Example: a load more
                    // moves the page from 1 to 2 and the request fails, so 2 == 2 and pageIndex
                    // returns to 1. If a refresh had reset it to 1 in the meantime, 1 != 2 and it
                    // is left alone. Page 1 is never rolled back.
                    if (pageIndex == requestedPage && requestedPage > 1) {
                        pageIndex = requestedPage - 1;
                    }
                })
                .doFinally(BarterPoolPresenter::hideMarketLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<BarterProduct>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<BarterProduct>> response) {
                        // No isSuccess check is done here; the view receives failed responses as
                        // well.
                        mRootView.showTradingMarket(response);
                    }
                });
    }

    public void loadUserTradingInfo() {

        mModel.getYhtUserTradingInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> showUserInfoLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BarterPoolPresenter::hideUserInfoLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UserTradingInfo>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UserTradingInfo> response) {
                        mRootView.showUserTradingInfo(response);
                    }
                });
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Merges only into a map that already exists, which means after the first loadMarket. Entries
     * passed before that are dropped. A later pair with the same key replaces the earlier value,
     * including "pageindex" until the next load rewrites it.
     */
    public void addParams(Map<String, String> params) {
        if (this.params != null) {
            this.params.putAll(params);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 and also reloads the user info, so both parts of the screen
        // update together.
        pageIndex = 1;
        isRefresh = true;
        loadMarket();
        loadUserTradingInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before the request and is restored if the request fails.
        pageIndex++;
        loadMarket();
    }
}
