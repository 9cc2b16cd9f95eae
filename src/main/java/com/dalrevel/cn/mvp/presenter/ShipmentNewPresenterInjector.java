/*
 * Directly writes the supplied handler into the presenter's errorHandler field, replacing any
 * previous handler.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShipmentNewPresenterInjector {
    public static void injectErrorHandler(ShipmentNewPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
