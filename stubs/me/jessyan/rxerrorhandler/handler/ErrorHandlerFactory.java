// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), not served here: only the members this app calls.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Passes errors to the app's ResponseErrorListener. */
public class ErrorHandlerFactory {

    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    public ErrorHandlerFactory(@NonNull Context context, @NonNull ResponseErrorListener responseErrorListener) {
        this.mContext = context;
        this.mResponseErrorListener = responseErrorListener;
    }

    public void handleError(@NonNull Throwable throwable) {
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }
}
