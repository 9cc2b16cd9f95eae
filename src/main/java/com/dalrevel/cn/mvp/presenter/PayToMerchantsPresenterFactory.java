/*
 * Assembles PayToMerchantsPresenter objects for Dagger. On each get() call it reads a PayModel2
 * and a PayView2 from its providers, passes them to the presenter's constructor, and then injects
 * the RxErrorHandler from the third provider through PayToMerchantsPresenterInjector, so each call
 * returns a new presenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PayModel2;
import app.view.PayView2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayToMerchantsPresenterFactory implements Factory<PayToMerchantsPresenter> {
    private final Provider<PayModel2> firstProvider;

    private final Provider<PayView2> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public PayToMerchantsPresenterFactory(Provider<PayModel2> firstProvider, Provider<PayView2> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PayToMerchantsPresenterFactory create(Provider<PayModel2> firstProvider, Provider<PayView2> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new PayToMerchantsPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Model-and-view construction only; callers using it directly must set the error handler
     * themselves.
     */
    public static PayToMerchantsPresenter newInstance(PayModel2 model, PayView2 view) {
        return new PayToMerchantsPresenter(model, view);
    }

    @Override
    public PayToMerchantsPresenter get() {
        // Construction precedes handler injection because the handler goes into a field of the
        // built object.
        PayToMerchantsPresenter presenter = PayToMerchantsPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        PayToMerchantsPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
