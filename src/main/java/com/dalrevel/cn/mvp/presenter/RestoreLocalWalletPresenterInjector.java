/*
 * Stores the handler in the presenter's errorHandler field directly; a null handler is assigned
 * unchanged.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RestoreLocalWalletPresenterInjector {
    public static void injectErrorHandler(RestoreLocalWalletPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
