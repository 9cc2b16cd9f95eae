/*
 * Binds a SimpleModel and SimpleView pair through the base presenter and adds no requests or state
 * of its own.
 */
package com.dalrevel.cn.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.view.SimpleModel;
import app.view.SimpleView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RestoreLocalWalletPresenter extends BasePresenter<SimpleModel, SimpleView> {

    RxErrorHandler errorHandler;

    public RestoreLocalWalletPresenter(SimpleModel model, SimpleView rootView) {
        super(model, rootView);
    }
}
