package com.dalrevel.cn.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.dalrevel.cn.mvp.model.entity.User;

import app.view.PermissionView;
import app.view.UserListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Pages through the user list: a refresh starts again from the first user, a load-more goes on
 * after the last user shown. The list and its adapter are injected.
 */
public class UserPresenter extends BasePresenter<UserListModel, PermissionView> {

    RxErrorHandler errorHandler;
    AppManager appContext;
    Application application;
    List<User> users;
    RecyclerView.Adapter adapter;

    /**
     * Id of the last user loaded; the next page starts after it.
     */
    private int lastUserId = 1;
    /**
     * The first refresh may answer from the cache; later refreshes ask the server.
     */
    private boolean isFirst = true;

    public UserPresenter(UserListModel model, PermissionView rootView) {
        super(model, rootView);
    }

    /**
     * The first page loads as the screen is created (ON_CREATE comes after the screen's initData
     * has attached the list); later pages come from a pull to refresh or from paging.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        requestUsers(true);
    }

    public void requestUsers(final boolean pullToRefresh) {
        if (pullToRefresh) {
            lastUserId = 1;
        }
        boolean update = pullToRefresh && !isFirst;
        if (pullToRefresh) {
            isFirst = false;
        }
        mModel.getUsers(lastUserId, update)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.showPermissionRationale();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.onPermissionsChecked();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(List<User> page) {
                        if (pullToRefresh) {
                            users.clear();
                        }
                        int start = users.size();
                        users.addAll(page);
                        if (!page.isEmpty()) {
                            lastUserId = page.get(page.size() - 1).getId();
                        }
                        if (pullToRefresh) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(start, page.size());
                        }
                    }
                });
    }
}
