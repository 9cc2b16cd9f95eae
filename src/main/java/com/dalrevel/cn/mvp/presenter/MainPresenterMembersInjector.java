/*
 * Writes the given RxErrorHandler into an existing MainPresenter's errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector {
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
