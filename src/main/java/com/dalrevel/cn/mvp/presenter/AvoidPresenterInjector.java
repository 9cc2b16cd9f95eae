/*
 * Stores the supplied RxErrorHandler in the presenter's errorHandler field by direct assignment,
 * with no checks.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvoidPresenterInjector {
    public static void injectErrorHandler(AvoidPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
