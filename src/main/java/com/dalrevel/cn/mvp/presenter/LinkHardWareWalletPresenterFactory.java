/*
 * Builds LinkHardWareWalletPresenter objects for Dagger: get() asks both providers on every call
 * and passes their results to the constructor, so each call yields a new presenter and no fields
 * are set on it after construction.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.BleDeviceModel;
import app.view.BleDeviceView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkHardWareWalletPresenterFactory implements Factory<LinkHardWareWalletPresenter> {
    private final Provider<BleDeviceModel> firstProvider;

    private final Provider<BleDeviceView> secondProvider;

    public LinkHardWareWalletPresenterFactory(Provider<BleDeviceModel> firstProvider, Provider<BleDeviceView> secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LinkHardWareWalletPresenterFactory create(Provider<BleDeviceModel> firstProvider,
            Provider<BleDeviceView> secondProvider) {
        return new LinkHardWareWalletPresenterFactory(firstProvider, secondProvider);
    }

    /**
     * Shared by get() and by callers that already hold both dependencies.
     */
    public static LinkHardWareWalletPresenter newInstance(BleDeviceModel model, BleDeviceView view) {
        return new LinkHardWareWalletPresenter(model, view);
    }

    @Override
    public LinkHardWareWalletPresenter get() {
        // Model is requested before view, matching the constructor's parameter order.
        return LinkHardWareWalletPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
