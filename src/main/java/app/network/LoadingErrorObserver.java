/*
 * Base RxJava Observer that leaves onNext to subclasses and adds an optional loading dialog plus
 * central error handling. When loading is requested, onSubscribe shows a tip dialog over the app's
 * current activity. onComplete or onError later dismisses that dialog, and onError also passes the
 * throwable to the handler factory taken from the supplied RxErrorHandler. The dialog field is the
 * state these callbacks share.
 */
package app.network;

import android.app.Activity;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import app.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.dalrevel.cn.R;

public abstract class LoadingErrorObserver<D> implements Observer<D> {
    private ErrorHandlerFactory errorHandlerFactory;
    private QMUITipDialog loadingDialog;
    /**
     * Off by default, so the one-argument constructor never shows a dialog.
     */
    private boolean showLoading = false;
    private String loadingMessage;

    public LoadingErrorObserver(RxErrorHandler rxErrorHandler) {
        this.errorHandlerFactory = rxErrorHandler.getHandlerFactory();
    }

    public LoadingErrorObserver(RxErrorHandler rxErrorHandler, boolean showLoading) {
        this.errorHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.showLoading = showLoading;
    }

    public LoadingErrorObserver(RxErrorHandler rxErrorHandler, boolean showLoading, String loadingMessage) {
        this.errorHandlerFactory = rxErrorHandler.getHandlerFactory();
        this.showLoading = showLoading;
        this.loadingMessage = loadingMessage;
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        throwable.printStackTrace();
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
        }
        errorHandlerFactory.handleError(throwable);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (showLoading) {
            final AppContext appContext = AppContext.getInstance();
            Activity activity = appContext.getCurrentActivity();
            // No dialog is built when there is no current activity or it is finishing, which
            // leaves loadingDialog null; the guards in onComplete and onError then skip dismissal.
            if (ObjectUtils.isNotEmpty(activity) && !activity.isFinishing()) {
                // A null or empty message falls back to the default loading string, and the result
                // is stored back in the field for reuse.
                if (ObjectUtils.isEmpty(this.loadingMessage)) {
                    this.loadingMessage = activity.getResources().getString(R.string.str_dialog_loading);
                }
                loadingDialog = new QMUITipDialog.Builder(activity).setIconType(1).setTipWord(this.loadingMessage).create();
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onComplete() {
        if (ObjectUtils.isNotEmpty(loadingDialog)) {
            loadingDialog.dismiss();
        }
    }
}
