/*
 * Builds SelectRestoreWalletPresenter objects for Dagger. Its three providers are kept as given;
 * get() resolves a RestoreWalletModel and a RestoreWalletView, constructs the presenter with them,
 * and then passes the RxErrorHandler from the third provider to
 * SelectRestoreWalletPresenterInjector, which stores it in the presenter's errorHandler field.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.RestoreWalletModel;
import app.view.RestoreWalletView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectRestoreWalletPresenterFactory implements Factory<SelectRestoreWalletPresenter> {
    private final Provider<RestoreWalletModel> firstProvider;

    private final Provider<RestoreWalletView> secondProvider;

    private final Provider<RxErrorHandler> thirdProvider;

    public SelectRestoreWalletPresenterFactory(Provider<RestoreWalletModel> firstProvider,
            Provider<RestoreWalletView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Static form of the constructor with identical parameters and order.
     */
    public static SelectRestoreWalletPresenterFactory create(Provider<RestoreWalletModel> firstProvider,
            Provider<RestoreWalletView> secondProvider, Provider<RxErrorHandler> thirdProvider) {
        return new SelectRestoreWalletPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Model and view go to the constructor; no error handler is set on this path.
     */
    public static SelectRestoreWalletPresenter newInstance(RestoreWalletModel model, RestoreWalletView view) {
        return new SelectRestoreWalletPresenter(model, view);
    }

    @Override
    public SelectRestoreWalletPresenter get() {
        // Each call constructs a new presenter and only then injects the handler, since the field
        // belongs to that new object.
        SelectRestoreWalletPresenter presenter = SelectRestoreWalletPresenterFactory.newInstance(this.firstProvider.get(),
                this.secondProvider.get());
        SelectRestoreWalletPresenterInjector.injectErrorHandler(presenter, this.thirdProvider.get());
        return presenter;
    }
}
