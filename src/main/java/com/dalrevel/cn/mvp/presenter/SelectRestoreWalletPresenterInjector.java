/*
 * Assigns the given RxErrorHandler to the presenter's errorHandler field with no validation or
 * return value.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectRestoreWalletPresenterInjector {
    public static void injectErrorHandler(SelectRestoreWalletPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
