/*
 * Presenter that joins a BarterHomeModel to a BarterHomeView through BasePresenter and keeps an
 * injected RxErrorHandler. It issues no requests itself.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import app.barter.contract.BarterHomeModel;
import app.barter.contract.BarterHomeView;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BarterHomePresenter extends BasePresenter<BarterHomeModel, BarterHomeView> {

    @Inject
    RxErrorHandler errorHandler;

    public BarterHomePresenter(BarterHomeModel model, BarterHomeView rootView) {
        super(model, rootView);
    }

}
