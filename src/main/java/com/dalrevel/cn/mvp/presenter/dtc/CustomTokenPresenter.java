package com.dalrevel.cn.mvp.presenter.dtc;

import com.jess.arms.mvp.BasePresenter;

import contract.CustomTokenModel2;
import contract.CustomTokenView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CustomTokenPresenter extends BasePresenter<CustomTokenModel2, CustomTokenView> {

    /**
     * Package-private so an injector in this package can assign it after construction.
     */
    RxErrorHandler errorHandler;

    public CustomTokenPresenter(CustomTokenModel2 model, CustomTokenView rootView) {
        super(model, rootView);
    }

}
