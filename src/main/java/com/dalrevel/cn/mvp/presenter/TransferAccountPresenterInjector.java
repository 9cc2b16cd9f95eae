/*
 * Writes the handler straight into the presenter's errorHandler field, with nothing checked and
 * nothing returned.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferAccountPresenterInjector {
    public static void injectErrorHandler(TransferAccountPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
