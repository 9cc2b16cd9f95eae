/*
 * Backs the bank-card list screen. loadUserBanks fetches the user's cards into the model and shows
 * them, and deleteBank2 removes one card on the server and then from the model's list. That list
 * is the shared state: both methods change it and redraw the view from it. Requests run on an IO
 * thread with up to three retries two seconds apart, and replies are handled on the main thread.
 */
package com.dalrevel.cn.mvp.presenter.me;

import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;

import app.network.LoadingErrorObserver;

import contract.BankCardModel2;
import contract.BankCardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 * 银行卡列表
 *
 */
public class BankCardPresenter extends BasePresenter<BankCardModel2, BankCardView> {

    RxErrorHandler errorHandler;

    public BankCardPresenter(BankCardModel2 model, BankCardView rootView) {
        super(model, rootView);
    }

    public void deleteBank2(final int position) {
        // The account id is read from the list before the request is sent, so position must be
        // valid at call time.
        int bankaccoutid = mModel.getBankCardList().get(position).getBankaccoutid();
        mModel.deleteBank(String.valueOf(bankaccoutid))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onDeleteStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<String>(errorHandler, true) {
                    @Override
                    public void onNext(String jsonObjects) {
                        JsonObject jsonObject = new JsonParser().parse(jsonObjects).getAsJsonObject();
                        String message = jsonObject.get("message").getAsString();
                        int result = jsonObject.get("result").getAsInt();
                        if (result > 0) {
                            // position is an int, so List.remove(int) drops the entry at that
                            // index rather than searching for an equal object; only a result above
                            // zero removes it.
                            mModel.getBankCardList().remove(position);
                            mRootView.updateBankCard(mModel.getBankCardList());
                        }
                    }
                });
    }

    private static void onDeleteFinish() throws Exception {

    }

    private static void onDeleteStart(Disposable disposable) throws Exception {

    }

    public void loadUserBanks() {
        mModel.getUserBanks()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<BankListBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<BankListBean>> response) {
                        // A failed response leaves the current list and the view untouched.
                        if (response.isSuccess()) {
                            mModel.updateBankCard(response.getData());
                            mRootView.updateBankCard(mModel.getBankCardList());
                        }

                    }

                });
    }

    private static void onLoadFinish() throws Exception {

    }

    private static void onLoadStart(Disposable disposable) throws Exception {

    }


}
