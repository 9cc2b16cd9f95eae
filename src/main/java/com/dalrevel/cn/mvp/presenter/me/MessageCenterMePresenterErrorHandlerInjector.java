/*
 * Assigns the given RxErrorHandler to this presenter's mErrorHandler field, not errorHandler, and
 * performs no null check.
 */
package com.dalrevel.cn.mvp.presenter.me;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCenterMePresenterErrorHandlerInjector {
    public static void injectErrorHandler(MessageCenterMePresenter target, RxErrorHandler errorHandler) {
        target.mErrorHandler = errorHandler;
    }
}
