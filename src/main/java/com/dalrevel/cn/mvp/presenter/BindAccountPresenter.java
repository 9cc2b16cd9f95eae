/*
 * Presenter joining a plain model and view; it holds only the injected error handler and registers
 * an ON_CREATE lifecycle callback, sending no requests of its own.
 */
package com.dalrevel.cn.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PlainModel;
import app.view.PlainView;

public class BindAccountPresenter extends BasePresenter<PlainModel, PlainView> {
    @Inject
    RxErrorHandler errorHandler;

    public BindAccountPresenter(PlainModel model, PlainView view) {
        super(model, view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
