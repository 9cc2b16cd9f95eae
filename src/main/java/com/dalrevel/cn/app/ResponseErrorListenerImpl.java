package com.dalrevel.cn.app;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

import com.dalrevel.cn.R;

/**
 * Told by RxErrorHandler about every failed request: logs it, and tells the user when the backend
 * could not be reached or answered with an HTTP error. The backend's own result codes are handled
 * by EncryptionInterceptor.
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.e("ResponseErrorListener", t);
        if (t instanceof IOException || t instanceof HttpException) {
            ToastUtils.showShort(R.string.str_error);
        }
    }
}
