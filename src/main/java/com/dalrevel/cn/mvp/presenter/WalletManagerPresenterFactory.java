/*
 * Supplies WalletManagerPresenter objects to Dagger. get() requests a WalletAddressModel and a
 * WalletAddressView, passes them to the presenter's constructor through newInstance, and then
 * calls WalletManagerPresenterInjector with the RxErrorHandler from the third provider to fill the
 * errorHandler field. Because nothing is cached, each call returns a new presenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.WalletAddressModel;
import app.view.WalletAddressView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletManagerPresenterFactory implements Factory<WalletManagerPresenter> {
    private final Provider<WalletAddressModel> firstProvider;

    private final Provider<WalletAddressView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public WalletManagerPresenterFactory(Provider<WalletAddressModel> firstProvider, Provider<WalletAddressView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static WalletManagerPresenterFactory create(Provider<WalletAddressModel> firstProvider,
            Provider<WalletAddressView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new WalletManagerPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Model-and-view construction; callers using it directly must assign the error handler
     * themselves.
     */
    public static WalletManagerPresenter newInstance(WalletAddressModel model, WalletAddressView view) {
        return new WalletManagerPresenter(model, view);
    }

    @Override
    public WalletManagerPresenter get() {
        // The injector needs an existing presenter, so construction comes first and the handler
        // provider is read last.
        WalletManagerPresenter presenter = WalletManagerPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        WalletManagerPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
