/*
 * Writes the given RxErrorHandler into a DtcExchangeTransactionHistoryPresenter's errorHandler
 * field, the step that follows construction.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final   class DtcExchangeTransactionHistoryPresenterInjector {
     public static void injectErrorHandler(DtcExchangeTransactionHistoryPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
