/*
 * Assigns the given RxErrorHandler to the target presenter's errorHandler field, with no null
 * check or other work.
 */
package com.dalrevel.cn.mvp.presenter.me;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterErrorHandlerInjector {
    public static void injectErrorHandler(UserInfoPresenter target, RxErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }
}
