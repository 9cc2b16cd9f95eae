/*
 * Writes the given RxErrorHandler into the errorHandler field of an already built
 * UsdtHistoryPresenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UsdtHistoryPresenterMembersInjector {
  public static void injectErrorHandler(UsdtHistoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
