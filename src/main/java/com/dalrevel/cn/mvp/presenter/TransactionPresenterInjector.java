/*
 * Stores the RxErrorHandler in the presenter's errorHandler field; later calls overwrite it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransactionPresenterInjector {
    public static void injectErrorHandler(TransactionPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
