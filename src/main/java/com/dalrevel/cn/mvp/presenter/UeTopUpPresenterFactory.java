/*
 * Supplies UeTopUpPresenter objects to Dagger. get() builds the presenter from a TopUpModel and a
 * TopUpView taken from the first two providers, then sets its error handler via
 * UeTopUpPresenterInjector using the third provider, creating a new presenter on each call.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.TopUpModel;
import app.view.TopUpView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UeTopUpPresenterFactory implements Factory<UeTopUpPresenter> {
    private final Provider<TopUpModel> firstProvider;

    private final Provider<TopUpView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public UeTopUpPresenterFactory(Provider<TopUpModel> firstProvider, Provider<TopUpView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static UeTopUpPresenterFactory create(Provider<TopUpModel> firstProvider, Provider<TopUpView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new UeTopUpPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Construction only; the error handler is assigned separately.
     */
    public static UeTopUpPresenter newInstance(TopUpModel model, TopUpView view) {
        return new UeTopUpPresenter(model, view);
    }

    @Override
    public UeTopUpPresenter get() {
        // Injection comes second because the handler is written into a field of the object just
        // built.
        UeTopUpPresenter presenter = UeTopUpPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
        UeTopUpPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
