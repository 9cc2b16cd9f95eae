/*
 * Sets the presenter's errorHandler field directly to the given RxErrorHandler; null passes
 * through unchanged.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletManagerPresenterInjector {
    public static void injectErrorHandler(WalletManagerPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
