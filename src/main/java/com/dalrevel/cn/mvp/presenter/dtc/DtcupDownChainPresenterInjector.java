package com.dalrevel.cn.mvp.presenter.dtc;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets a DtcupDownChainPresenter's package-private errorHandler field to the given RxErrorHandler,
 * replacing any earlier value.
 */
public final class DtcupDownChainPresenterInjector {

    public static void injectErrorHandler(DtcupDownChainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
