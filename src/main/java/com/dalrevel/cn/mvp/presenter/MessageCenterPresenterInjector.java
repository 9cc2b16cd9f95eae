/*
 * Sets a MessageCenterPresenter's errorHandler field to the passed handler once the presenter has
 * been constructed.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final   class MessageCenterPresenterInjector {
     public static void injectErrorHandler(MessageCenterPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
