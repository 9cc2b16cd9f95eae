/*
 * Presenter for the swap history screen. It only binds a BareModel and BareView through
 * BasePresenter and holds an RxErrorHandler field.
 */
package com.dalrevel.cn.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import app.view.BareModel;
import app.view.BareView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DtcExchangeTransactionHistoryPresenter extends BasePresenter<BareModel, BareView> {

    RxErrorHandler errorHandler;

    public DtcExchangeTransactionHistoryPresenter(BareModel model, BareView rootView) {
        super(model, rootView);
    }
}
