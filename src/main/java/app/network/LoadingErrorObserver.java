package app.network;

import android.app.Activity;

import com.blankj.utilcode.util.a0_2;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import appmanager.AppContext;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

import loading.LoadingDialog;

import xyz.qhkv.uqnarf.R;

public abstract class LoadingErrorObserver<D> implements Observer<D> {
    private ErrorHandlerFactory errorHandlerFactory;
    private LoadingDialog loadingDialog;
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
        errorHandlerFactory.handleError(throwable);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (showLoading) {
            final AppContext appContext = AppContext.getInstance();
            Activity activity = appContext.getCurrentActivity();
            if (a0_2.f(activity) && !activity.isFinishing()) {
                if (a0_2.a(this.loadingMessage)) {
                    this.loadingMessage = activity.getResources().getString(R.string.str_dialog_loading);
                }
                loadingDialog = new LoadingDialog.Builder(activity).setIconType(1).setMessage(this.loadingMessage).create();
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onComplete() {
        if (a0_2.f(loadingDialog)) {
            loadingDialog.dismiss();
        }
    }
}
