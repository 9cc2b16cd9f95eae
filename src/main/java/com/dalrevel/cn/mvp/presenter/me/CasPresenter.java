/*
 * Keeps the CAS desktop list in the model, shows it in the list view, and handles taps on its
 * items. loadCasList fetches the list on an IO thread, stores it with updateCasList and redraws
 * the view from the stored copy. A tap on the add button sends the item's id through addToHome,
 * which on success sets isaddhome to 1 on matching beans and redraws the list. A tap on the row
 * opens the item's home URL in X5WebViewActivity with the bean attached. Click handling indexes
 * the model's list by position, so it depends on loadCasList having filled that list.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.AppContext;
import contract.CasCreateModel;
import contract.CasListView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.jess.arms.utils.RxLifecycleUtils;
import app.network.LoadingErrorObserver;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalrevel.cn.R;

/**
 * Presenter for the CAS list. The add-to-home success handler marks the item by the requested id.
 */
public class CasPresenter extends BasePresenter<CasCreateModel, CasListView> {
    /**
     * Passed to each LoadingErrorObserver this presenter creates.
     */
    RxErrorHandler mErrorHandler;
    /**
     * Stays -1 until the first addUrlIv click. addToHome's handler marks the item whose id was
     * requested, not the one this points to when the response arrives.
     */
    public int selectedPosition = -1;
    public CasPresenter(CasCreateModel model, CasListView rootView) {
        super(model, rootView);
    }

    /**
     * The view is refreshed from the model's stored list, not from the response, and only when
     * ObjectUtils.isNotEmpty accepts that list.
     */
    public void loadCasList() {
        // The request runs on an IO thread. The doOnSubscribe hook and onNext run on the main
        // thread because of the later subscribeOn and the observeOn, and the lifecycle binding
        // disposes the stream together with the view.
        mModel.getCas()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onLoadCasSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadCasFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CASDesktopBean>>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<CASDesktopBean>> baseResponse) {
                        // A non-success response leaves both the model and the view as they were.
                        if (baseResponse.isSuccess()) {
                            mModel.updateCasList(baseResponse.getData());
                            if (ObjectUtils.isNotEmpty(mModel.getCasList())) {
                                mRootView.showCasListUpdate(mModel.getCasList());
                            }
                        }

                    }
                });
    }

    /**
     * Sends the add-to-home request for one item id given as a string. On success, every bean
     * whose id prints as that same string gets isaddhome 1 (for example id 42 and "42"), and the
     * whole list is redrawn even if no bean matched.
     */
    private void addToHome(String id) {
        mModel.createCas(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> onAddHomeSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAddHomeFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new LoadingErrorObserver<BaseResponse<Void>>(mErrorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> result) {
                        if (result.isSuccess()) {
                            for (CASDesktopBean bean : mModel.getCasList()) {
                                if (String.valueOf(bean.getId()).equals(id)) bean.setIsaddhome(1);
                            }
                            mRootView.showCasListUpdate(mModel.getCasList());
                        }

                    }
                });
    }

    /**
     * The four static hooks are empty, so these requests show no loading state of their own.
     */
    private static void onLoadCasSubscribe(Disposable disposable) throws Exception {

    }

    private static void onLoadCasFinally() throws Exception {

    }

    private static void onAddHomeSubscribe(Disposable disposable) throws Exception {

    }

    private static void onAddHomeFinally() throws Exception {

    }
    //list 的item 中view的点击事件
    public void onCasItemClick(int viewId,int position) {
        // View ids other than the two handled cases are ignored.
        switch (viewId){
            case R.id.addUrlIv:
                // This is recorded before the already-added check, so it changes even when no
                // request is sent.
                selectedPosition = position;
                //如果已经添加了，就不能再添加了
                if (mModel.getCasList().get(position).getIsaddhome() == 1)
                    break;
                // Items already flagged with isaddhome 1 never reach this line, so repeated clicks
                // send no duplicate request.
                addToHome(String.valueOf(mModel.getCasList().get(position).getId()));
                break;

            case R.id.ly_add_cas:
                Bundle data = new Bundle();
                // The URL and the bean are both read from the same position, so the two Bundle
                // entries always describe one item.
                data.putString("to_web_view_url", mModel.getCasList().get(position).getHomeurl());
                //传对象
                data.putParcelable("casBean", mModel.getCasList().get(position));
                // The activity is started with the application context from AppContext rather than
                // with an Activity.
                X5WebViewActivity.start(AppContext.getInstance().getApplication(), data);
                break;
        }


    }

}
