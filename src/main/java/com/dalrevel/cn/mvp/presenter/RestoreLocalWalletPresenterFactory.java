/*
 * Builds RestoreLocalWalletPresenter objects for Dagger. get() pulls a SimpleModel and a
 * SimpleView from the first two providers, creates the presenter through newInstance, then sets
 * its errorHandler field by passing the third provider's RxErrorHandler to
 * RestoreLocalWalletPresenterInjector. A new presenter results from each call.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.SimpleModel;
import app.view.SimpleView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RestoreLocalWalletPresenterFactory implements Factory<RestoreLocalWalletPresenter> {
    private final Provider<SimpleModel> firstProvider;

    private final Provider<SimpleView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public RestoreLocalWalletPresenterFactory(Provider<SimpleModel> firstProvider, Provider<SimpleView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RestoreLocalWalletPresenterFactory create(Provider<SimpleModel> firstProvider,
            Provider<SimpleView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new RestoreLocalWalletPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Takes only the constructor's two dependencies; the error handler is left for separate
     * injection.
     */
    public static RestoreLocalWalletPresenter newInstance(SimpleModel model, SimpleView view) {
        return new RestoreLocalWalletPresenter(model, view);
    }

    @Override
    public RestoreLocalWalletPresenter get() {
        // Handler injection runs second because it writes into the presenter created here; each
        // provider is read once per call.
        RestoreLocalWalletPresenter presenter = RestoreLocalWalletPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        RestoreLocalWalletPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
