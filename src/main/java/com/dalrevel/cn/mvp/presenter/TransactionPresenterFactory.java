/*
 * Creates TransactionPresenter objects for Dagger from a TransferModel provider, a RefreshView
 * provider and an RxErrorHandler provider. get() constructs the presenter from the first two and
 * then injects the handler through TransactionPresenterInjector, producing a new presenter per
 * call.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.RefreshView;
import app.view.TransferModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionPresenterFactory implements Factory<TransactionPresenter> {
    private final Provider<TransferModel> firstProvider;

    private final Provider<RefreshView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public TransactionPresenterFactory(Provider<TransferModel> firstProvider, Provider<RefreshView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TransactionPresenterFactory create(Provider<TransferModel> firstProvider, Provider<RefreshView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new TransactionPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Constructs from model and view only; the error handler is left to separate injection.
     */
    public static TransactionPresenter newInstance(TransferModel model, RefreshView view) {
        return new TransactionPresenter(model, view);
    }

    @Override
    public TransactionPresenter get() {
        // Model is resolved before view, matching constructor order, and the handler is resolved
        // last, once there is a presenter to hold it.
        TransactionPresenter presenter = TransactionPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        TransactionPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
