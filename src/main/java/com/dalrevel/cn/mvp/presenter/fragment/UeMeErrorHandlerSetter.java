/*
 * Writes the handler into UeMePresenter's errorHandler field, which every observer there captures,
 * so this must run before that presenter's load methods.
 */
package com.dalrevel.cn.mvp.presenter.fragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 注入错误处理类
 */
public final class UeMeErrorHandlerSetter {

    public static void injectErrorHandler(UeMePresenter ueMePresenter, RxErrorHandler errorHandler) {
        ueMePresenter.errorHandler=errorHandler;
    }
}
