package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.RefreshView;
import app.view.TransferModel;
import gc.b_2;
import nc.a_2;

/**
 * get() builds a new presenter each time, reading model, then view, then error handler.
 */
public final class TransactionPresenterFactory implements b_2<TransactionPresenter> {
    private final a_2<TransferModel> firstProvider;

    private final a_2<RefreshView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public TransactionPresenterFactory(a_2<TransferModel> firstProvider, a_2<RefreshView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TransactionPresenterFactory create(a_2<TransferModel> firstProvider, a_2<RefreshView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        return new TransactionPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Returns an instance whose errorHandler is still unset until injected.
     */
    public static TransactionPresenter newInstance(TransferModel model, RefreshView view) {
        return new TransactionPresenter(model, view);
    }

    @Override
    public TransactionPresenter get() {
        TransactionPresenter presenter = TransactionPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Done after construction, so the constructor sees no handler and must not depend on it.
        TransactionPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
