/*
 * Produces ShipmentNewPresenter objects for Dagger. get() obtains a UserStockoutModel and a
 * UserStockoutView, builds the presenter via newInstance, and afterwards assigns the
 * RxErrorHandler from the third provider through ShipmentNewPresenterInjector; the providers are
 * queried on each call, so presenters are not shared between calls.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.UserStockoutModel;
import app.view.UserStockoutView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShipmentNewPresenterFactory implements Factory<ShipmentNewPresenter> {
    private final Provider<UserStockoutModel> firstProvider;

    private final Provider<UserStockoutView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public ShipmentNewPresenterFactory(Provider<UserStockoutModel> firstProvider, Provider<UserStockoutView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ShipmentNewPresenterFactory create(Provider<UserStockoutModel> firstProvider,
            Provider<UserStockoutView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new ShipmentNewPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Constructor-only creation; a caller using it directly gets no error handler from this
     * method.
     */
    public static ShipmentNewPresenter newInstance(UserStockoutModel model, UserStockoutView view) {
        return new ShipmentNewPresenter(model, view);
    }

    @Override
    public ShipmentNewPresenter get() {
        // The presenter must exist before the injector can write its errorHandler field, which
        // fixes the order of these two steps.
        ShipmentNewPresenter presenter = ShipmentNewPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        ShipmentNewPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
