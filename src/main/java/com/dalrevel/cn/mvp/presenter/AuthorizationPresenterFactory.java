package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.UserOpenModel;
import app.view.UserOpenView;
import gc.b_2;
import nc.a_2;

/**
 * Creates a new presenter on each get(); the three providers are read every time rather than held
 * as values.
 */
public final class AuthorizationPresenterFactory implements b_2<AuthorizationPresenter> {
    private final a_2<UserOpenModel> firstProvider;

    private final a_2<UserOpenView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public AuthorizationPresenterFactory(a_2<UserOpenModel> firstProvider, a_2<UserOpenView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AuthorizationPresenterFactory create(a_2<UserOpenModel> firstProvider,
            a_2<UserOpenView> secondProvider, a_2<RxErrorHandler> thirdProvider) {
        return new AuthorizationPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Skips error handler injection; anyone calling this directly must set errorHandler
     * afterwards.
     */
    public static AuthorizationPresenter newInstance(UserOpenModel model, UserOpenView view) {
        return new AuthorizationPresenter(model, view);
    }

    @Override
    public AuthorizationPresenter get() {
        AuthorizationPresenter presenter = AuthorizationPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Must follow construction, since the field only exists on the built object.
        AuthorizationPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
