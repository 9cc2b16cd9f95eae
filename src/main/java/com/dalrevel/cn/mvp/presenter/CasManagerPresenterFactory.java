/*
 * Supplies CasManagerPresenter objects to Dagger. The three providers are stored unresolved; get()
 * reads a CasSelectModel and a CasSelectView, builds the presenter through newInstance, and only
 * then sets its error handler via CasManagerPresenterInjector.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.CasSelectModel;
import app.view.CasSelectView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CasManagerPresenterFactory implements Factory<CasManagerPresenter> {
    private final Provider<CasSelectModel> firstProvider;

    private final Provider<CasSelectView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public CasManagerPresenterFactory(Provider<CasSelectModel> firstProvider, Provider<CasSelectView> secondProvider,
            Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Static counterpart to the constructor, taking the same three providers in the same order.
     */
    public static CasManagerPresenterFactory create(Provider<CasSelectModel> firstProvider,
            Provider<CasSelectView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new CasManagerPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static CasManagerPresenter newInstance(CasSelectModel model, CasSelectView view) {
        return new CasManagerPresenter(model, view);
    }

    @Override
    public CasManagerPresenter get() {
        // The handler is written after construction because it is a field, not a constructor
        // argument; reordering these steps would leave nothing to inject into.
        CasManagerPresenter presenter = CasManagerPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        CasManagerPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
