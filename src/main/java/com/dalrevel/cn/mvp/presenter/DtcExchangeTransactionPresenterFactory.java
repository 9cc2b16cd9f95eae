/*
 * Supplies DtcExchangeTransactionPresenter objects to Dagger. get() takes a SwapTxnModel and a
 * SwapResultView from the first two providers, constructs the presenter with them, then has
 * DtcExchangeTransactionPresenterInjector store the third provider's RxErrorHandler in its
 * errorHandler field. Nothing is cached, so each call yields a separate presenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.SwapResultView;
import app.view.SwapTxnModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DtcExchangeTransactionPresenterFactory implements Factory<DtcExchangeTransactionPresenter> {
    private final Provider<SwapTxnModel> firstProvider;

    private final Provider<SwapResultView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public DtcExchangeTransactionPresenterFactory(Provider<SwapTxnModel> firstProvider, Provider<SwapResultView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static DtcExchangeTransactionPresenterFactory create(Provider<SwapTxnModel> firstProvider,
            Provider<SwapResultView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new DtcExchangeTransactionPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds from model and view alone; no error handler is attached on this path.
     */
    public static DtcExchangeTransactionPresenter newInstance(SwapTxnModel model, SwapResultView view) {
        return new DtcExchangeTransactionPresenter(model, view);
    }

    @Override
    public DtcExchangeTransactionPresenter get() {
        // Providers are consulted in model, view, handler order, and the handler can only be set
        // once the presenter exists.
        DtcExchangeTransactionPresenter presenter = DtcExchangeTransactionPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
        DtcExchangeTransactionPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
