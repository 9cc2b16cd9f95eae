/*
 * Produces BindAccountPresenter objects for Dagger. get() asks the PlainModel and PlainView
 * providers for values, constructs the presenter with them, then passes the RxErrorHandler
 * provider's value to BindAccountPresenterInjector to fill the presenter's errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PlainModel;
import app.view.PlainView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindAccountPresenterFactory implements Factory<BindAccountPresenter> {
    private final Provider<PlainModel> firstProvider;

    private final Provider<PlainView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public BindAccountPresenterFactory(Provider<PlainModel> firstProvider, Provider<PlainView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static BindAccountPresenterFactory create(Provider<PlainModel> firstProvider, Provider<PlainView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new BindAccountPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Constructor-only path, usable without Dagger; it leaves the error handler for the caller to
     * assign.
     */
    public static BindAccountPresenter newInstance(PlainModel model, PlainView view) {
        return new BindAccountPresenter(model, view);
    }

    @Override
    public BindAccountPresenter get() {
        // Every call builds a new presenter; the three providers are queried again each time, in
        // model, view, handler order.
        BindAccountPresenter presenter = BindAccountPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        BindAccountPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
