package com.dalrevel.cn.mvp.presenter.dtc;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TokenDetailPresenterInjector {

    /**
     * Must run before loadTransactions, whose observer is built with errorHandler.
     */
    public static void injectErrorHandler(TokenDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
