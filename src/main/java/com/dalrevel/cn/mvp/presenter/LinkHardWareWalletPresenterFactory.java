package com.dalrevel.cn.mvp.presenter;

import app.view.BleDeviceModel;
import app.view.BleDeviceView;
import gc.b_2;
import nc.a_2;

/**
 * Unlike the other presenter factories here, this one has no error handler provider and injects
 * nothing after construction.
 */
public final class LinkHardWareWalletPresenterFactory implements b_2<LinkHardWareWalletPresenter> {
    private final a_2<BleDeviceModel> firstProvider;

    private final a_2<BleDeviceView> secondProvider;

    public LinkHardWareWalletPresenterFactory(a_2<BleDeviceModel> firstProvider, a_2<BleDeviceView> secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static LinkHardWareWalletPresenterFactory create(a_2<BleDeviceModel> firstProvider,
            a_2<BleDeviceView> secondProvider) {
        return new LinkHardWareWalletPresenterFactory(firstProvider, secondProvider);
    }

    public static LinkHardWareWalletPresenter newInstance(BleDeviceModel model, BleDeviceView view) {
        return new LinkHardWareWalletPresenter(model, view);
    }

    @Override
    public LinkHardWareWalletPresenter get() {
        // Returns a new presenter on each call, reading the model provider before the view
        // provider.
        return LinkHardWareWalletPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
