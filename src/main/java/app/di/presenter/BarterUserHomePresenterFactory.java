/*
 * Produces a BarterUserHomePresenter on each Dagger get() call. It constructs the presenter from a
 * MyYhtModel and a MyYhtView taken from the stored providers. It then injects the RxErrorHandler
 * into that instance through BarterUserHomePresenterInjector. Because nothing is cached, two get()
 * calls give two distinct presenters, each with its own provider lookups.
 */
package app.di.presenter;

import app.barter.contract.MyYhtModel;
import app.barter.contract.MyYhtView;

import com.dalrevel.cn.mvp.presenter.barter.BarterUserHomePresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterUserHomePresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BarterUserHomePresenterFactory implements dagger.internal.Factory<BarterUserHomePresenter> {
    private final Provider<MyYhtModel> repoProvider;
    private final Provider<MyYhtView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BarterUserHomePresenterFactory(Provider<MyYhtModel> repoProvider,
                                          Provider<MyYhtView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterUserHomePresenterFactory create(Provider<MyYhtModel> repoProvider,
                                                        Provider<MyYhtView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BarterUserHomePresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Plain construction with the given model and view; the error handler is not set by this
     * method.
     */
    public static BarterUserHomePresenter newPresenter(MyYhtModel bannerModel, MyYhtView bannerView) {
        return new BarterUserHomePresenter(bannerModel, bannerView);
    }

    @Override
    public BarterUserHomePresenter get() {
        // Construct first, then set the handler member, since injection targets the finished
        // instance.
        BarterUserHomePresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterUserHomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
