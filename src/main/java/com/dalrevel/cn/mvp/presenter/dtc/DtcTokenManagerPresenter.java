/*
 * Presenter for the token-manager screen: it fetches the wallet's token list, lets the model split
 * it into a sorted added list and a not-added list, and shows both on the view. Add, remove and
 * drag actions change the model's lists, redraw the view from them, then call refreshPurse, which
 * sends updateUserPurse. Rows whose symbol is DTT can be neither removed nor moved. Network calls
 * run on io, deliver results on the main thread and are bound to the view's lifecycle.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BalancesBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;

import app.network.LoadingErrorObserver;
import com.jess.arms.utils.RxLifecycleUtils;
import contract.DtcTokenManagerContract;
import contract.DtcTokenManagerModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

public class DtcTokenManagerPresenter extends BasePresenter<DtcTokenManagerContract, DtcTokenManagerModule> {
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public DtcTokenManagerPresenter(DtcTokenManagerContract model, DtcTokenManagerModule rootView) {
        super(model, rootView);
    }

    /**
     * Fires updateUserPurse and retries up to three times, two seconds apart. The response body is
     * ignored, and errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
     */
    private void refreshPurse() {
        mModel.updateUserPurse()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onUserPurseSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUserPurseFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Void>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                    }
                });
    }

    private static void onUserPurseSubscribe(Disposable disposable) throws Exception {
    }

    private static void onUserPurseFinally() throws Exception {
    }

    /**
     * 加载钱包列表
     */
    public void loadPurseList() {
        mModel.getPurseListToNet()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onPurseListSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onPurseListFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<DtcBalancesBean>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<DtcBalancesBean> response) {
                        if (response.isSuccess()) {
                            // The model must be updated first, because both lists shown next are
                            // read back from it.
                            mModel.updatePurseList(response.getData().getBalances());
                            mRootView.showAddedTokens(mModel.getSortList());
                            mRootView.showRemovedTokens(mModel.getNoAddList());
                        }
                    }
                });
    }

    private static void onPurseListSubscribe(Disposable disposable) throws Exception {
    }

    private static void onPurseListFinally() throws Exception {
    }

    /**
     * For iv_add the index goes to addPurse; for iv_reduce it indexes the sorted added list. Any
     * other view id changes nothing but still redraws both lists and calls refreshPurse.
     */
    public void handlePurseClick(boolean useChain, int viewId, int index) {
        if (viewId == R.id.iv_add) {
            mModel.addPurse(index);
        } else if (viewId == R.id.iv_reduce) {
            BalancesBean bean = mModel.getSortList().get(index);
            // The check ignores case, so "dtt" or "Dtt" is blocked too; the early return skips the
            // redraw and refreshPurse.
            if (bean.getSymbol().equalsIgnoreCase("DTT")) {
                ToastUtils.showShort(R.string.dtc_no_dtt_move);
                return;
            }
            mModel.removePurse(index);
        }

        mRootView.showAddedTokens(mModel.getSortList());
        mRootView.showRemovedTokens(mModel.getNoAddList());
        refreshPurse();
    }

    public void movePurse(int fromPosition, int toPosition) {
        // Both positions index the sorted list. Moving 0 to 3 when row 0 or row 3 is DTT shows the
        // toast and leaves the list and the view unchanged.
        BalancesBean fromBean = mModel.getSortList().get(fromPosition);
        BalancesBean toBean = mModel.getSortList().get(toPosition);
        if (fromBean.getSymbol().equalsIgnoreCase("DTT") || toBean.getSymbol().equalsIgnoreCase("DTT")) {
            ToastUtils.showShort(R.string.dtc_no_dtt_move);
            return;
        }
        // The model's order changes before the view is told, so the view's move notification
        // matches the model.
        mModel.itemMove(fromPosition, toPosition);
        mRootView.onTokenMoved(fromPosition, toPosition);

        refreshPurse();
    }
}
