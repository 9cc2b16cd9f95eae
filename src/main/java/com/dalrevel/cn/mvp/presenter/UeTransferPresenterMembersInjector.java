/*
 * Assigns the error handler field of an existing UeTransferPresenter; a later call overwrites the
 * earlier handler.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UeTransferPresenterMembersInjector {
  public static void injectErrorHandler(UeTransferPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler =  errorHandler;
  }

}
