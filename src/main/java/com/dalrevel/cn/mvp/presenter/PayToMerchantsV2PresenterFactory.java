/*
 * Assembles PayToMerchantsV2Presenter objects for Dagger from three stored providers. get()
 * fetches a PayModel and a PayView, constructs the presenter via newInstance, then writes the
 * RxErrorHandler into it with PayToMerchantsV2PresenterInjector; the providers are asked again on
 * every call, so no presenter is reused.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PayModel;
import app.view.PayView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayToMerchantsV2PresenterFactory implements Factory<PayToMerchantsV2Presenter> {
    private final Provider<PayModel> firstProvider;

    private final Provider<PayView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public PayToMerchantsV2PresenterFactory(Provider<PayModel> firstProvider, Provider<PayView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Equivalent to the constructor; provider order is model, view, error handler.
     */
    public static PayToMerchantsV2PresenterFactory create(Provider<PayModel> firstProvider, Provider<PayView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new PayToMerchantsV2PresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static PayToMerchantsV2Presenter newInstance(PayModel model, PayView view) {
        return new PayToMerchantsV2Presenter(model, view);
    }

    @Override
    public PayToMerchantsV2Presenter get() {
        // The error handler is set after construction since it is a field; if this order were
        // swapped there would be no presenter to receive it.
        PayToMerchantsV2Presenter presenter = PayToMerchantsV2PresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        PayToMerchantsV2PresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
