/*
 * Writes the given RxErrorHandler into the presenter's errorHandler field; repeated calls keep
 * only the last handler.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurseManagerPresenterInjector {
    public static void injectErrorHandler(PurseManagerPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
