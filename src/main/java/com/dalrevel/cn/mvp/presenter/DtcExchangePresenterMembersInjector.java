/*
 * Assigns the RxErrorHandler field of an already built DtcExchangePresenter; the field must be
 * package-accessible.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcExchangePresenterMembersInjector {
  public static void injectErrorHandler(DtcExchangePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
