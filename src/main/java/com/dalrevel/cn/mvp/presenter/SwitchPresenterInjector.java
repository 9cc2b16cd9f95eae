/*
 * Sets the presenter's errorHandler field to the given handler by direct assignment.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwitchPresenterInjector {
    public static void injectErrorHandler(SwitchPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
