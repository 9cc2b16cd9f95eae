// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), not served here: only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

/** Told about every error a request subscriber receives. */
public interface ResponseErrorListener {

    /** Only logs the error. */
    ResponseErrorListener EMPTY = (context, t) -> Log.w("ResponseErrorListener", "request failed", t);

    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
