/*
 * Sets a CreateDtcWalletPresenter's errorHandler field directly after construction, overwriting
 * whatever value it held.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateDtcWalletPresenterMembersInjector {
  public static void injectErrorHandler(CreateDtcWalletPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
