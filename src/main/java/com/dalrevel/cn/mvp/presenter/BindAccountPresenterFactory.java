package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PlainModel;
import app.view.PlainView;
import gc.b_2;
import nc.a_2;

/**
 * A new presenter is made on every get(); the providers are queried each time.
 */
public final class BindAccountPresenterFactory implements b_2<BindAccountPresenter> {
    private final a_2<PlainModel> firstProvider;

    private final a_2<PlainView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public BindAccountPresenterFactory(a_2<PlainModel> firstProvider, a_2<PlainView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static BindAccountPresenterFactory create(a_2<PlainModel> firstProvider, a_2<PlainView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        return new BindAccountPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Constructs without errorHandler; direct callers need to inject it themselves.
     */
    public static BindAccountPresenter newInstance(PlainModel model, PlainView view) {
        return new BindAccountPresenter(model, view);
    }

    @Override
    public BindAccountPresenter get() {
        BindAccountPresenter presenter = BindAccountPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Injected only after the constructor finishes, so the constructor must not use it.
        BindAccountPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
