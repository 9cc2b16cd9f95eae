package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.UserStockoutModel;
import app.view.UserStockoutView;
import gc.b_2;
import nc.a_2;

/**
 * get() returns a new presenter per call, built from model then view, with the handler added
 * afterwards.
 */
public final class ShipmentNewPresenterFactory implements b_2<ShipmentNewPresenter> {
    private final a_2<UserStockoutModel> firstProvider;

    private final a_2<UserStockoutView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public ShipmentNewPresenterFactory(a_2<UserStockoutModel> firstProvider, a_2<UserStockoutView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ShipmentNewPresenterFactory create(a_2<UserStockoutModel> firstProvider,
            a_2<UserStockoutView> secondProvider, a_2<RxErrorHandler> thirdProvider) {
        return new ShipmentNewPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Does not set errorHandler; code calling this directly must inject it.
     */
    public static ShipmentNewPresenter newInstance(UserStockoutModel model, UserStockoutView view) {
        return new ShipmentNewPresenter(model, view);
    }

    @Override
    public ShipmentNewPresenter get() {
        ShipmentNewPresenter presenter = ShipmentNewPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Placed after the constructor, so errorHandler is still unset while it runs.
        ShipmentNewPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
