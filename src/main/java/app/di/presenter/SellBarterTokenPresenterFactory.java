/*
 * Builds SellBarterTokenPresenter instances for Dagger. Each get() takes an HhlModel and an
 * HhlView from the stored providers and passes them to the constructor via newPresenter. It then
 * sets the RxErrorHandler on the new presenter using SellBarterTokenPresenterInjector. Every call
 * returns a distinct presenter built from new provider lookups, because nothing is cached.
 */
package app.di.presenter;

import app.barter.contract.HhlModel;
import app.barter.contract.HhlView;

import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenter;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class SellBarterTokenPresenterFactory implements dagger.internal.Factory<SellBarterTokenPresenter> {
    private final Provider<HhlModel> repoProvider;
    private final Provider<HhlView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SellBarterTokenPresenterFactory(Provider<HhlModel> repoProvider,
                                           Provider<HhlView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SellBarterTokenPresenterFactory create(Provider<HhlModel> repoProvider,
                                                         Provider<HhlView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new SellBarterTokenPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Creates the presenter from the given model and view without any error handler.
     */
    public static SellBarterTokenPresenter newPresenter(HhlModel bannerModel, HhlView bannerView) {
        return new SellBarterTokenPresenter(bannerModel, bannerView);
    }

    @Override
    public SellBarterTokenPresenter get() {
        // Member injection of the handler requires the constructed instance, so this order cannot
        // be swapped.
        SellBarterTokenPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        SellBarterTokenPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
