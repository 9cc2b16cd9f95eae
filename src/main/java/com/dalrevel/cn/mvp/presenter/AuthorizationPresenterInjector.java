/*
 * Assigns the given RxErrorHandler directly to the presenter's errorHandler field, overwriting
 * whatever value it held.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthorizationPresenterInjector {
    public static void injectErrorHandler(AuthorizationPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
