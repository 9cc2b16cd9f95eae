/*
 * Sets the presenter's errorHandler field to the supplied handler by plain assignment, overwriting
 * any prior value.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayToMerchantsV2PresenterInjector {
    public static void injectErrorHandler(PayToMerchantsV2Presenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
