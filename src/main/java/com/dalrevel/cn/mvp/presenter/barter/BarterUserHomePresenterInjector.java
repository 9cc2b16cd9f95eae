/*
 * Writes the package-private errorHandler field of BarterUserHomePresenter, which only code in
 * this package can do.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BarterUserHomePresenterInjector {
  public static void injectErrorHandler(BarterUserHomePresenter presenter,
      RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
