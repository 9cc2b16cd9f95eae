package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.WalletAddressModel;
import app.view.WalletAddressView;
import gc.b_2;
import nc.a_2;

/**
 * Every get() creates a fresh presenter from the model provider first, then the view provider,
 * evaluated left to right.
 */
public final class WalletManagerPresenterFactory implements b_2<WalletManagerPresenter> {
    private final a_2<WalletAddressModel> firstProvider;

    private final a_2<WalletAddressView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public WalletManagerPresenterFactory(a_2<WalletAddressModel> firstProvider, a_2<WalletAddressView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static WalletManagerPresenterFactory create(a_2<WalletAddressModel> firstProvider,
            a_2<WalletAddressView> secondProvider, a_2<RxErrorHandler> thirdProvider) {
        return new WalletManagerPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Returns a presenter without its error handler; callers bypassing get() must inject it
     * separately.
     */
    public static WalletManagerPresenter newInstance(WalletAddressModel model, WalletAddressView view) {
        return new WalletManagerPresenter(model, view);
    }

    @Override
    public WalletManagerPresenter get() {
        WalletManagerPresenter presenter = WalletManagerPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Injected after the constructor returns, so errorHandler is unset while the constructor
        // runs.
        WalletManagerPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
