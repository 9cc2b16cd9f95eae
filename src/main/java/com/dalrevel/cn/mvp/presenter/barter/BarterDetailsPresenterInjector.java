/*
 * Sets the presenter's package-private errorHandler field directly. This works only because both
 * classes are in the same package.
 */
package com.dalrevel.cn.mvp.presenter.barter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BarterDetailsPresenterInjector {
  public static void injectErrorHandler(BarterDetailsPresenter presenter, RxErrorHandler errorHandler) {
    presenter.errorHandler = errorHandler;
  }
}
