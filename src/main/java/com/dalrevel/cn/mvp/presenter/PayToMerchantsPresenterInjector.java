/*
 * Assigns the handler straight to the presenter's errorHandler field; nothing is checked or
 * returned.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayToMerchantsPresenterInjector {
    public static void injectErrorHandler(PayToMerchantsPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
