/*
 * Places the given RxErrorHandler into the presenter's errorHandler field, replacing any earlier
 * value without validation.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcExchangeTransactionPresenterInjector {
    public static void injectErrorHandler(DtcExchangeTransactionPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
