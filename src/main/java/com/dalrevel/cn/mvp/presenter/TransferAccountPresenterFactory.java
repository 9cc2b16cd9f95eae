/*
 * Creates TransferAccountPresenter objects for Dagger. The stored providers are resolved lazily:
 * each get() asks for a PurseUserModel and a PurseUserView, constructs the presenter with them,
 * and then has TransferAccountPresenterInjector place the third provider's RxErrorHandler in its
 * errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PurseUserModel;
import app.view.PurseUserView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferAccountPresenterFactory implements Factory<TransferAccountPresenter> {
    private final Provider<PurseUserModel> firstProvider;

    private final Provider<PurseUserView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public TransferAccountPresenterFactory(Provider<PurseUserModel> firstProvider, Provider<PurseUserView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TransferAccountPresenterFactory create(Provider<PurseUserModel> firstProvider,
            Provider<PurseUserView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new TransferAccountPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds from the two constructor dependencies; no error handler is attached here.
     */
    public static TransferAccountPresenter newInstance(PurseUserModel model, PurseUserView view) {
        return new TransferAccountPresenter(model, view);
    }

    @Override
    public TransferAccountPresenter get() {
        // Handler assignment follows construction because it targets a field of the new presenter;
        // a fresh presenter results from every call.
        TransferAccountPresenter presenter = TransferAccountPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        TransferAccountPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
