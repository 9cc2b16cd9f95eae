package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.TopUpModel;
import app.view.TopUpView;
import gc.b_2;
import nc.a_2;

/**
 * get() builds a new presenter every call; no instance is cached.
 */
public final class UeTopUpPresenterFactory implements b_2<UeTopUpPresenter> {
    private final a_2<TopUpModel> firstProvider;

    private final a_2<TopUpView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public UeTopUpPresenterFactory(a_2<TopUpModel> firstProvider, a_2<TopUpView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static UeTopUpPresenterFactory create(a_2<TopUpModel> firstProvider, a_2<TopUpView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        return new UeTopUpPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Result has no error handler until one is injected.
     */
    public static UeTopUpPresenter newInstance(TopUpModel model, TopUpView view) {
        return new UeTopUpPresenter(model, view);
    }

    @Override
    public UeTopUpPresenter get() {
        UeTopUpPresenter presenter = UeTopUpPresenterFactory.newInstance(this.firstProvider.get(), this.secondProvider.get());
        // Runs after the constructor, so errorHandler is unset during construction.
        UeTopUpPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
