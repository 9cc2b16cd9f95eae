/*
 * Assigns errorHandler on an already constructed PurchaseHistoryPresenter, replacing any earlier
 * value.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurchaseHistoryPresenterMembersInjector {
  public static void injectErrorHandler(PurchaseHistoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
