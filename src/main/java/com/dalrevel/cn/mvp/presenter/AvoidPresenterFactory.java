/*
 * Creates AvoidPresenter objects for Dagger from an AuthorizeModel, an AuthorizeView and an
 * RxErrorHandler provider. get() constructs the presenter from the first two, then sets the
 * handler field through AvoidPresenterInjector, returning a new presenter on each call.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.AuthorizeModel;
import app.view.AuthorizeView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AvoidPresenterFactory implements Factory<AvoidPresenter> {
    private final Provider<AuthorizeModel> firstProvider;

    private final Provider<AuthorizeView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public AvoidPresenterFactory(Provider<AuthorizeModel> firstProvider, Provider<AuthorizeView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AvoidPresenterFactory create(Provider<AuthorizeModel> firstProvider, Provider<AuthorizeView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        return new AvoidPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Passes only model and view to the constructor; the error handler is not set on this path.
     */
    public static AvoidPresenter newInstance(AuthorizeModel model, AuthorizeView view) {
        return new AvoidPresenter(model, view);
    }

    @Override
    public AvoidPresenter get() {
        // Handler injection must follow construction because it targets a field of the finished
        // object.
        AvoidPresenter presenter = AvoidPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
        AvoidPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
