/*
 * Sets a DappSearchPresenter's package-private errorHandler field to the given RxErrorHandler,
 * replacing any earlier value.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DappSearchPresenterInjector {

    public static void injectErrorHandler(DappSearchPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
