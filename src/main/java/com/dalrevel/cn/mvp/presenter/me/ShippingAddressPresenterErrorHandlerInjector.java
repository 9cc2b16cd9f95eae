/*
 * Assigns the given RxErrorHandler to the target presenter's errorHandler field, and does nothing
 * else, not even a null check.
 */
package com.dalrevel.cn.mvp.presenter.me;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShippingAddressPresenterErrorHandlerInjector {
    public static void injectErrorHandler(ShippingAddressPresenter target, RxErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }
}
