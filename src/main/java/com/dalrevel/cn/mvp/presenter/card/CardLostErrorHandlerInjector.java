/*
 * Assigns the given RxErrorHandler to a CardLostPresenter's errorHandler field through a single
 * static setter on a final class.
 */
package com.dalrevel.cn.mvp.presenter.card;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardLostErrorHandlerInjector {


    /** 设置 presenter 的错误处理器 */
    public static void injectErrorHandler(final CardLostPresenter presenter
            , final RxErrorHandler errorHandler) {

        presenter.errorHandler = errorHandler;

    }

}
