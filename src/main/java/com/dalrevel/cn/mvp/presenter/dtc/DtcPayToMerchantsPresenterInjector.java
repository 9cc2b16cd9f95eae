/*
 * Gives a DtcPayToMerchantsPresenter its RxErrorHandler by writing straight into the presenter's
 * errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter.dtc;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcPayToMerchantsPresenterInjector {

    public static void injectErrorHandler(DtcPayToMerchantsPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
