/*
 * Writes the RxErrorHandler into the presenter's errorHandler field; a later call replaces the
 * earlier handler.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindAccountPresenterInjector {
    public static void injectErrorHandler(BindAccountPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
