/*
 * Five static setters that each assign one field of a UserPresenter directly; they return nothing,
 * check nothing and can run in any order, with a later call replacing the earlier value.
 */
package com.dalrevel.cn.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.cn.mvp.model.entity.User;

import java.util.List;

import com.jess.arms.integration.AppManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterInjector {
    public static void injectAdapter(UserPresenter presenter, RecyclerView.Adapter adapter) {
        presenter.adapter = adapter;
    }

    public static void injectCollaborator(UserPresenter presenter, AppManager appContext) {
        presenter.appContext = appContext;
    }

    public static void injectApplication(UserPresenter presenter, Application application) {
        presenter.application = application;
    }

    public static void injectErrorHandler(UserPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are seen through the
     * presenter's field.
     */
    public static void injectUsers(UserPresenter presenter, List<User> users) {
        presenter.users = users;
    }
}
