package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.AuthorizeModel;
import app.view.AuthorizeView;
import gc.b_2;
import nc.a_2;

/**
 * Every get() returns a freshly built presenter; no instance is kept between calls.
 */
public final class AvoidPresenterFactory implements b_2<AvoidPresenter> {
    private final a_2<AuthorizeModel> firstProvider;

    private final a_2<AuthorizeView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public AvoidPresenterFactory(a_2<AuthorizeModel> firstProvider, a_2<AuthorizeView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AvoidPresenterFactory create(a_2<AuthorizeModel> firstProvider, a_2<AuthorizeView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        return new AvoidPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * No error handler is set here; direct callers must inject it.
     */
    public static AvoidPresenter newInstance(AuthorizeModel model, AuthorizeView view) {
        return new AvoidPresenter(model, view);
    }

    @Override
    public AvoidPresenter get() {
        AvoidPresenter presenter = AvoidPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
        // Follows construction, so errorHandler is unset during the constructor.
        AvoidPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
