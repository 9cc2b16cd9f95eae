/*
 * Assigns the given RxErrorHandler to this presenter's mErrorHandler field, not errorHandler, with
 * no null check.
 */
package com.dalrevel.cn.mvp.presenter.me;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CertificationPresenterErrorHandlerInjector {
    public static void injectErrorHandler(CertificationPresenter target, RxErrorHandler errorHandler) {
        target.mErrorHandler = errorHandler;
    }
}
