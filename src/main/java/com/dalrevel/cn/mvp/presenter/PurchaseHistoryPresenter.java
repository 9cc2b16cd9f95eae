/*
 * Loads a purchase history list for one asset and builds the query map for it. loadPurchaseHistory
 * runs the model call on an IO thread with retries and shows a successful list on the main thread,
 * while buildHistoryParams assembles the purse, reason and days entries from its arguments.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.PurchaseHistoryView;
import app.view.PurseListModel;
import app.network.LoadingErrorObserver;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

public class PurchaseHistoryPresenter extends BasePresenter<PurseListModel, PurchaseHistoryView> {
    RxErrorHandler errorHandler;

    public PurchaseHistoryPresenter(PurseListModel model, PurchaseHistoryView rootView) {
        super(model, rootView);
    }

    /**
     * After a failure the request is resubscribed up to 3 more times, 2 seconds apart, and results
     * stop arriving once the view's lifecycle ends.
     */
    public void loadPurchaseHistory(int assetId, Map<String, Object> params) {
        mModel.getPurseListHistoryUrl(assetId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(PurchaseHistoryPresenter::onHistorySubscribe).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PurchaseHistoryPresenter::onHistoryFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<PurchaseHistoryBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<PurchaseHistoryBean>> result) {
                        // A response whose isSuccess is false is dropped here, so the view keeps
                        // what it showed before.
                        if (result.isSuccess()) mRootView.showPurchaseHistory(result.getData());
                    }
                });
    }

    private static void onHistorySubscribe(Disposable disposable) throws Exception {

    }

    private static void onHistoryFinally() throws Exception {
    }

    /**
     * Example: type 0, purseId "7", orderType "r", limitNumber "30" gives purseid=7, reason=r,
     * days=30; type 2 with the same values gives purseid=7, days=30.
     */
    public static Map<String, Object> buildHistoryParams(String purseId, String limitNumber, String orderType, int type) {
        Map<String, Object> params = new HashMap<>();
        // Only type 2 is sent without a reason filter
        switch (type) {
            case 0:
            case 1:
            default:
                params.put("purseid", purseId);
                // Values go in as given, so a null orderType still adds a reason key mapped to
                // null.
                params.put("reason", orderType);
                break;
            case 2:
                params.put("purseid", purseId);
                break;
        }
        params.put("days", limitNumber);
        return params;
    }
}
