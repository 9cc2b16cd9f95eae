/*
 * Presenter that joins a BarterOrderModel to a BarterOrderView through BasePresenter and keeps an
 * injected RxErrorHandler. It makes no requests of its own.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import app.barter.contract.BarterOrderModel;
import app.barter.contract.BarterOrderView;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BarterDetailsPresenter extends BasePresenter<BarterOrderModel, BarterOrderView> {

    @Inject
    RxErrorHandler errorHandler;

    public BarterDetailsPresenter(BarterOrderModel model, BarterOrderView rootView) {
        super(model, rootView);
    }

}
