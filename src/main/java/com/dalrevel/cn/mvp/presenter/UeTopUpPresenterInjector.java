/*
 * Assigns the supplied handler to the presenter's errorHandler field, replacing any earlier one.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UeTopUpPresenterInjector {
    public static void injectErrorHandler(UeTopUpPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
