/*
 * Supplies BarterHomePresenter instances to Dagger. Each get() resolves a BarterHomeModel and a
 * BarterHomeView from the stored providers and builds the presenter through newPresenter. It then
 * sets the RxErrorHandler on that new object via BarterHomePresenterInjector. No instance is kept
 * between calls, so each request yields a separate presenter wired from fresh provider lookups.
 */
package app.di.presenter;

import app.barter.contract.BarterHomeModel;
import app.barter.contract.BarterHomeView;

import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BarterHomePresenterFactory implements dagger.internal.Factory<BarterHomePresenter> {
    private final Provider<BarterHomeModel> repoProvider;
    private final Provider<BarterHomeView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BarterHomePresenterFactory(Provider<BarterHomeModel> repoProvider,
                                      Provider<BarterHomeView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterHomePresenterFactory create(Provider<BarterHomeModel> repoProvider,
                                                    Provider<BarterHomeView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BarterHomePresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Constructor-only creation: the returned presenter has no error handler until
     * injectErrorHandler is called on it.
     */
    public static BarterHomePresenter newPresenter(BarterHomeModel bannerModel, BarterHomeView bannerView) {
        return new BarterHomePresenter(bannerModel, bannerView);
    }

    @Override
    public BarterHomePresenter get() {
        // Member injection of the handler needs an already-built instance, hence this order.
        BarterHomePresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterHomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
