/*
 * Stores the given RxErrorHandler in the errorHandler field of an existing PurchaseOrderPresenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurchaseOrderPresenterMembersInjector {
  public static void injectErrorHandler(PurchaseOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
