package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.CasSelectModel;
import app.view.CasSelectView;
import gc.b_2;
import nc.a_2;

/**
 * Each get() produces a distinct presenter, taking model first, then view, then the error handler.
 */
public final class CasManagerPresenterFactory implements b_2<CasManagerPresenter> {
    private final a_2<CasSelectModel> firstProvider;

    private final a_2<CasSelectView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public CasManagerPresenterFactory(a_2<CasSelectModel> firstProvider, a_2<CasSelectView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CasManagerPresenterFactory create(a_2<CasSelectModel> firstProvider,
            a_2<CasSelectView> secondProvider, a_2<RxErrorHandler> thirdProvider) {
        return new CasManagerPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds without errorHandler; anyone bypassing get() must inject it afterwards.
     */
    public static CasManagerPresenter newInstance(CasSelectModel model, CasSelectView view) {
        return new CasManagerPresenter(model, view);
    }

    @Override
    public CasManagerPresenter get() {
        CasManagerPresenter presenter = CasManagerPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Must follow construction; the constructor therefore sees no handler.
        CasManagerPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
