/*
 * Sets the package-private errorHandler field of BarterProductDetailsPresenter from outside the
 * class, within the same package.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BarterProductDetailsPresenterInjector {
  public static void injectErrorHandler(BarterProductDetailsPresenter presenter,
      RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
