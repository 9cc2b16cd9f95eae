// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), not served here: only the members this app calls.
package me.jessyan.rxerrorhandler.handler;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** A request observer whose errors go to the app's ResponseErrorListener; subclasses take onNext. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    @Nullable
    private final ErrorHandlerFactory mHandlerFactory;

    public ErrorHandleSubscriber(@Nullable RxErrorHandler rxErrorHandler) {
        this.mHandlerFactory = rxErrorHandler == null ? null : rxErrorHandler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable t) {
        if (mHandlerFactory != null) {
            mHandlerFactory.handleError(t);
        } else {
            Log.w("ErrorHandleSubscriber", "request failed and no RxErrorHandler was injected", t);
        }
    }
}
