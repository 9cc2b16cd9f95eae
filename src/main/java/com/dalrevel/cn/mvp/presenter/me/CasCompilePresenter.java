/*
 * Backs the CAS list screen. loadCasList fills the model's list and shows it. onItemClick sends a
 * tap on an entry's icon either to the add screen or to that entry's home page, and deleteCas2
 * removes an entry on the server and then from the list. All these methods share the model's list,
 * and each change is followed by showCasList so the view mirrors it. Requests retry up to three
 * times, two seconds apart, and replies are handled on the main thread.
 */
package com.dalrevel.cn.mvp.presenter.me;

import android.os.Bundle;
import android.os.Parcelable;

import com.jess.arms.mvp.BasePresenter;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.ui.activity.me.CasActivity;
import com.dalrevel.cn.mvp.ui.tencentx5.X5WebViewActivity;

import app.network.LoadingErrorObserver;

import contract.CasListModel;
import contract.CasView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.jess.arms.utils.RxLifecycleUtils;

import com.dalrevel.cn.R;

public class CasCompilePresenter extends BasePresenter<CasListModel, CasView> {

    RxErrorHandler errorHandler;

    public CasCompilePresenter(CasListModel model, CasView rootView) {
        super(model, rootView);
    }

    /**
     * viewId tells which icon in the row was tapped; any other id does nothing.
     */
    public void onItemClick(int viewId, int position) {
        if (viewId == R.id.cardIconIv) {
            // A null or empty list, an out-of-range position or an entry flagged isAdd all open
            // the add screen instead of a home page.
            if (mModel.getCasList() == null || mModel.getCasList().isEmpty()
                    || position >= mModel.getCasList().size()
                    || mModel.getCasList().get(position).isAdd()) {//添加Cas
                CasActivity.start(AppContext.getInstance().getContext());
                return;
            }
            //跳转到主页
            Bundle bundle = new Bundle();
            bundle.putString("to_web_view_url", mModel.getCasList().get(position).getHomeurl());
            // The entry is cast to Parcelable, so list elements must implement it or this throws
            // ClassCastException.
            bundle.putParcelable("casBean", (Parcelable) mModel.getCasList().get(position));
            X5WebViewActivity.start(AppContext.getInstance().getContext(), bundle);
        } else if (viewId == R.id.delIconIv) {
            // position must be in range here; this branch has no guard like the one above.
            int id = mModel.getCasList().get(position).getId();
            deleteCas2(String.valueOf(id), position);
        }
    }

    /**
     * 删除cas
     * @param id
     * @param position
     */
    public void deleteCas2(String id, final int position) {
        // The entry is captured now so the later remove(Object) takes out an equal object even if
        // indexes shift; if none is left, nothing is removed but the list is still shown.
        final Object item = mModel.getCasList().get(position);
        mModel.deleteCas(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onDeleteStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<Void>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<Void> response) {
                        // The entry found at position at call time is removed, wherever it now sits.
                        if (response.isSuccess()) {
                            mModel.getCasList().remove(item);
                            mRootView.showCasList(mModel.getCasList());
                        }
                    }
                });
    }

    private static void onDeleteFinish() throws Exception {
    }

    private static void onDeleteStart(Disposable disposable) throws Exception {
    }

    public void loadCasList() {
        mModel.getCurrentUserCas()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> onLoadStart(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new LoadingErrorObserver<BaseResponse<List<CASDesktopBean>>>(errorHandler, true) {
                    @Override
                    public void onNext(BaseResponse<List<CASDesktopBean>> response) {
                        if (response.isSuccess()) {
                            mModel.updateCasList(response.getData());
                            mRootView.showCasList(mModel.getCasList());
                        }
                        // showCasDeleted is called after every response, successful or not.
                        mRootView.showCasDeleted();
                    }
                });
    }

    private static void onLoadFinish() throws Exception {
    }

    private static void onLoadStart(Disposable disposable) throws Exception {
    }

    /**
     * position must index the current model list.
     */
    public void showCasDetail(int position) {
        mRootView.showCasDetail(mModel.getCasList().get(position));
    }

}
