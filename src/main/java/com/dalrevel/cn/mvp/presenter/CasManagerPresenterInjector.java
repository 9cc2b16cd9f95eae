/*
 * Directly sets the presenter's errorHandler field to the given handler; a null handler is stored
 * as is.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CasManagerPresenterInjector {
    public static void injectErrorHandler(CasManagerPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
