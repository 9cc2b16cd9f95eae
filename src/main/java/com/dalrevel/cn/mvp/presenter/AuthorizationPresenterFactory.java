/*
 * Creates AuthorizationPresenter objects for Dagger. get() draws a UserOpenModel and a
 * UserOpenView from the first two providers, builds the presenter via newInstance, then hands the
 * third provider's RxErrorHandler to AuthorizationPresenterInjector, which writes it into the new
 * object. Each get() call repeats this, so every call returns a new presenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.UserOpenModel;
import app.view.UserOpenView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthorizationPresenterFactory implements Factory<AuthorizationPresenter> {
    private final Provider<UserOpenModel> firstProvider;

    private final Provider<UserOpenView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public AuthorizationPresenterFactory(Provider<UserOpenModel> firstProvider, Provider<UserOpenView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AuthorizationPresenterFactory create(Provider<UserOpenModel> firstProvider,
            Provider<UserOpenView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new AuthorizationPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static AuthorizationPresenter newInstance(UserOpenModel model, UserOpenView view) {
        return new AuthorizationPresenter(model, view);
    }

    @Override
    public AuthorizationPresenter get() {
        // Constructor arguments are fetched first; the handler is assigned only after the object
        // exists, since it is a field rather than a constructor parameter.
        AuthorizationPresenter presenter = AuthorizationPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        AuthorizationPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
