/*
 * Presenter that links a BarterAccountModel to a BarterAccountView through BasePresenter and keeps
 * an injected RxErrorHandler. It makes no requests of its own.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import app.barter.contract.BarterAccountModel;
import app.barter.contract.BarterAccountView;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SellBarterFuturesPresenter extends BasePresenter<BarterAccountModel, BarterAccountView> {

    @Inject
    RxErrorHandler errorHandler;

    public SellBarterFuturesPresenter(BarterAccountModel model, BarterAccountView rootView) {
        super(model, rootView);
    }
}
