/*
 * Sets UELoginPresenter's package-visible rxErrorHandler, which its request observers use and
 * onDestroy clears.
 */
package com.dalrevel.cn.mvp.presenter.login;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UELoginPresenterAccessor {
  public static void setErrorHandler(UELoginPresenter target, RxErrorHandler rxErrorHandler) {
    target.rxErrorHandler = rxErrorHandler;
  }
}
