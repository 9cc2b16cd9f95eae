package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PurseUserModel;
import app.view.PurseUserView;
import gc.b_2;
import nc.a_2;

/**
 * get() builds a new presenter each call from model and view, then adds the error handler.
 */
public final class TransferAccountPresenterFactory implements b_2<TransferAccountPresenter> {
    private final a_2<PurseUserModel> firstProvider;

    private final a_2<PurseUserView> secondProvider;

    private final a_2<RxErrorHandler> thirdProvider;

    public TransferAccountPresenterFactory(a_2<PurseUserModel> firstProvider, a_2<PurseUserView> secondProvider,
            a_2<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TransferAccountPresenterFactory create(a_2<PurseUserModel> firstProvider,
            a_2<PurseUserView> secondProvider, a_2<RxErrorHandler> thirdProvider) {
        return new TransferAccountPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Result lacks an error handler until one is injected separately.
     */
    public static TransferAccountPresenter newInstance(PurseUserModel model, PurseUserView view) {
        return new TransferAccountPresenter(model, view);
    }

    @Override
    public TransferAccountPresenter get() {
        TransferAccountPresenter presenter = TransferAccountPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        // Must come after construction; the constructor therefore runs without errorHandler.
        TransferAccountPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
