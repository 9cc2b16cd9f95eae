/*
 * Moves token balances on and off a chain. The presenter sends the down-chain and up/down-chain
 * requests through the model, filters locally stored balances by their moveable flag, looks up a
 * wallet by symbol, and opens the transaction screen. Each request subscribes on an io thread and
 * delivers its result on the main thread. Each request is also bound to the view's lifecycle.
 * Errors go to a LoadingErrorObserver built with the errorHandler field, which
 * DtcupDownChainPresenterInjector assigns. The two chain moves show the view's loading state when
 * subscribed and hide it when finished; the wallet lookup shows nothing from here.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import android.content.Intent;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.event.UpdateUeWalletEvent;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainTransactionActivity;

import app.cache.store.BaseDao;
import app.network.LoadingErrorObserver;

import db.DaoManager;
import app.AppContext;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import contract.DtcUpDownChainModel;
import contract.DtcUpDownChainModule;

/**
 * ================================================
 * Description:
 * 上下链业务处理实现
 *
 */
public class DtcupDownChainPresenter extends BasePresenter<DtcUpDownChainModel, DtcUpDownChainModule> {
    /**
     * Package-private so the injector in this package can assign it. Every LoadingErrorObserver in
     * this class receives it.
     */
    RxErrorHandler errorHandler;
    /**
     * Created on first use and then reused. Every open call overwrites all four extras it carries.
     */
    private Intent intent;
    /**
     * Shared result of getFilteredBalances. It is cleared and refilled on each call, so a list
     * returned earlier changes contents the next time the method runs.
     */
    private List<BalancesBean> balances;

    public DtcupDownChainPresenter(DtcUpDownChainModel model, DtcUpDownChainModule module) {
        super(model, module);
    }

    //下链
    public void downChain(Map<String, Object> data) {
        // The first subscribeOn(io) runs the request. The later subscribeOn(mainThread) makes the
        // doOnSubscribe hook, and so showLoading, run on the main thread. The move is not retried.
        mModel.downChainTxn(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> onDownChainSubscribe(disposable))//绑定事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDownChainFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse>(errorHandler, false) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // On success the view gets the whole response serialized to JSON through
                        // showError. An unsuccessful response is only logged; transport errors
                        // reach the observer instead.
                        if (result.isSuccess()) {
                            mRootView.showError(com.blankj.utilcode.util.GsonUtils.toJson(result));
                        }
                        LogUtils.dTag(DtcupDownChainPresenter.class.getSimpleName(), "-------------result = " + result);
                    }
                });
    }

    /**
     * Runs from doOnSubscribe and shows loading. onDownChainFinally undoes it, since doFinally
     * fires on completion, on error and on disposal.
     */
    private void onDownChainSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度
        LogUtils.w(DtcupDownChainPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    /**
     * doFinally also fires when the lifecycle binding disposes the request, so loading is hidden
     * even if the view goes away mid-request.
     */
    private void onDownChainFinally() throws Exception {
        mRootView.hideLoading();//关闭进度
        LogUtils.w(DtcupDownChainPresenter.class.getSimpleName(), "--------------doFinally");
    }

    //过滤上下链
    public List<BalancesBean> getFilteredBalances(boolean upChain) {
        // Reads every row from the balances DAO on each call; nothing is cached between calls.
        BaseDao dao = DaoManager.getInstance().getBalancesDao();
        if (balances == null) {
            balances = new ArrayList<>();
        }
        balances.clear();
        List<BalancesBean> balanceList = dao.loadAll();
        if (ObjectUtils.isNotEmpty(balanceList)) {
            for (int i = 0; i < balanceList.size(); i++) {
                // The moveable value decides membership. 1 passes both ways, 2 passes only for up,
                // 3 only for down, and any other value never passes. Example: rows flagged 1, 2,
                // 3, 0 give [1, 2] for up and [1, 3] for down.
                int moveAble = balanceList.get(i).getIsMoveableV2();
                if (upChain) {//过滤出可上链的代币
                    // The getter here returns the same value already held in moveAble.
                    if (moveAble == 1 || balanceList.get(i).getIsMoveableV2() == 2) {
                        balances.add(balanceList.get(i));
                    }
                } else {//过滤出可下链的代币
                    if (moveAble == 1 || balanceList.get(i).getIsMoveableV2() == 3) {
                        balances.add(balanceList.get(i));
                    }
                }
            }
            // This is the shared field, not a copy, so the caller holds the list that the next
            // call clears.
            return balances;
        }

        // Returns null, not an empty list, when ObjectUtils.isNotEmpty(balanceList) is false. Callers must check
        // for null.
        return null;
    }

    //根据币种 查询当前钱包信息
    public void queryPurse(String symbol) {
        // Unlike the two chain moves, this lookup passes 3 as the first RetryWithDelay argument,
        // so failed lookups are retried.
        mModel.getPurseBySymbol(symbol)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe((disposable) -> onQueryPurseSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryPurseFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<UpDownBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<UpDownBean> data) {
                        // A successful response hands its UpDownBean to the view. An unsuccessful
                        // response calls loadUpDownBean instead. Transport errors go to the
                        // observer and reach neither branch.
                        if (data.isSuccess()) {
                            mRootView.onUpDownBeanReady(data.getData());//钱包信息加载完毕
                        } else {
                            mRootView.loadUpDownBean();//钱包信息加载失败
                        }
                    }
                });
    }

    /**
     * Empty hooks: the presenter shows and hides no loading view for this lookup.
     */
    private static void onQueryPurseSubscribe(Disposable disposable) throws Exception {
    }

    private static void onQueryPurseFinally() throws Exception {
    }

    // 打开上下链交易页面
    public void openTransactionActivity(Map<String, Object> map, String tag, TransferResult result, BalancesBean bean) {
        // Nothing opens unless ObjectUtils.isNotEmpty(map) holds. The map must also be Serializable at runtime, or
        // the cast below throws ClassCastException.
        if (ObjectUtils.isNotEmpty(map)) {
            if (intent == null) {
                // Built with the application context rather than an activity, and kept for later
                // opens.
                intent = new Intent(AppContext.getInstance().getContext(), DtcUpDownChainTransactionActivity.class);
            }
            // result and bean go through putExtra, so TransferResult and BalancesBean must be
            // Serializable or Parcelable for these calls to compile.
            intent.putExtra("map", (Serializable) map);
            intent.putExtra("tag", tag);
            intent.putExtra("result", result);
            intent.putExtra("bean", bean);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        }
    }

    //上下链
    public void upDownChain2(Map<String, Object> data, boolean showLoading) {
        // The showLoading argument only reaches LoadingErrorObserver. The doOnSubscribe hook below
        // shows the loading view whatever its value.
        mModel.upDownChain(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 2))
                .doOnSubscribe((disposable) -> onUpDownChainSubscribe(disposable))//绑定事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUpDownChainFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<TransferResult>>(errorHandler, showLoading) {
                    @Override
                    public void onNext(BaseResponse<TransferResult> data) {
                        // On success the view first gets the TransferResult, then a fresh
                        // UpdateUeWalletEvent. An unsuccessful response is only logged.
                        if (data.isSuccess()) {
                            mRootView.onTransferDone(data.getData());
                            mRootView.onWalletEvent(new UpdateUeWalletEvent());//上下链成功
                        }
                        LogUtils.dTag(DtcupDownChainPresenter.class.getSimpleName(), "-------------result = " + data);
                    }
                });
    }

    /**
     * Same show-on-subscribe, hide-in-finally pairing as the down-chain request. It is undone by
     * onUpDownChainFinally.
     */
    private void onUpDownChainSubscribe(Disposable disposable) throws Exception {
        mRootView.showLoading();//显示进度
        LogUtils.w(DtcupDownChainPresenter.class.getSimpleName(), "--------------doOnSubscribe");
    }

    private void onUpDownChainFinally() throws Exception {
        mRootView.hideLoading();//关闭进度
        LogUtils.w(DtcupDownChainPresenter.class.getSimpleName(), "--------------doFinally");
    }

}
