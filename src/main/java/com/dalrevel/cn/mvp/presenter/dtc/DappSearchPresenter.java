/*
 * Pairs DappSearchModel2 with DappSearchView and holds a package-private RxErrorHandler. The class
 * defines no requests of its own.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import com.jess.arms.mvp.BasePresenter;

import contract.DappSearchModel2;
import contract.DappSearchView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DappSearchPresenter extends BasePresenter<DappSearchModel2, DappSearchView> {

    RxErrorHandler errorHandler;
    public DappSearchPresenter(DappSearchModel2 model, DappSearchView rootView) {
        super(model, rootView);
    }

}
