/*
 * Pages through deposit history records fetched by the user's node code and shows them in a
 * pull-to-refresh list. The presenter is the list's loading listener: refresh resets page to 1,
 * load-more increments it, and both call loadHistory. loadHistory captures the page for that
 * request, runs the model call on io with retries and delivers the result on the main thread. On a
 * failed response or a stream error the page counter is stepped back, so the next load-more asks
 * for the same page again.
 */
package com.dalrevel.cn.mvp.presenter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UsdtTransaction;

import app.network.LoadingErrorObserver;

import com.jess.arms.utils.RxLifecycleUtils;

import app.user.UserInfoStore;

import app.view.DepositModel;
import app.view.DepositView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class UsdtHistoryPresenter extends BasePresenter<DepositModel, DepositView> implements XRecyclerView.LoadingListener {

    RxErrorHandler errorHandler;

    /**
     * Holds the page most recently asked for, starting at 1; it moves before the request is made
     * and is rolled back if the request fails.
     */
    private int page = 1;

    public UsdtHistoryPresenter(DepositModel model, DepositView rootView) {
        super(model, rootView);
    }

    private static void onHistorySubscribe(Disposable disposable) throws Exception {
    }

    private static void onHistoryFinally() throws Exception {
    }

    /**
     * Steps page back only when no refresh or load-more has moved it since this request and the
     * request was past the first page. If a load-more to page 3 fails, page returns to 2; if a
     * refresh had reset page to 1 first, it stays at 1.
     */
    private void rollBackPage(int requestPage) {
        if (page == requestPage && requestPage > 1) {
            page = requestPage - 1;
        }
    }

    /**
     * An empty or null list shows the empty state and is still passed to showHistoryList
     * afterwards.
     */
    private void updateHistory() {
        if (mModel.getHistoryList() == null || mModel.getHistoryList().isEmpty()) {
            mRootView.showEmptyHistory();
        }
        mRootView.showHistoryList(mModel.getHistoryList());
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        loadHistory();
    }

    @Override
    public void onLoadMore() {
        this.page += 1;
        loadHistory();
    }

    public void loadHistory() {
        final boolean isFirst = true;
        String nodeCode = UserInfoStore.getInstance().getNodeCode();
        final int requestPage = page;
        mModel.getUeDepositHistory(nodeCode, requestPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(UsdtHistoryPresenter::onHistorySubscribe)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(UsdtHistoryPresenter::onHistoryFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<UsdtTransaction>>>(errorHandler, isFirst) {
                    @Override
                    public void onNext(BaseResponse<List<UsdtTransaction>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            // Only successful responses update the model, under the page that
                            // was requested.
                            mModel.updateRecharge(listBaseResponse.getData(), requestPage);
                            updateHistory();
                        } else {
                            rollBackPage(requestPage);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        rollBackPage(requestPage);
                        super.onError(t);
                    }
                });
    }
}
