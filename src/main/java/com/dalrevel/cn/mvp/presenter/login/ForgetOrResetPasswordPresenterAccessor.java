/*
 * Sets the package-visible error handler on a ForgetOrResetPasswordPresenter from code in another
 * class.
 */
package com.dalrevel.cn.mvp.presenter.login;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetOrResetPasswordPresenterAccessor {
  public static void setErrorHandler(ForgetOrResetPasswordPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
