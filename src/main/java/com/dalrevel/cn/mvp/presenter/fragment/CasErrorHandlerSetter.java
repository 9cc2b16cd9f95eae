/*
 * Assigns an RxErrorHandler to a CasPresenter by writing straight into its mErrorHandler field,
 * with no other work.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入错误处理类
 */
public final class CasErrorHandlerSetter {

    public static void injectErrorHandler(CasPresenter barterPoolPresenter, RxErrorHandler errorHandler) {
        barterPoolPresenter.mErrorHandler=errorHandler;
    }
}
