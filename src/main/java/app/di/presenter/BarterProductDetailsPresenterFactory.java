/*
 * Creates BarterProductDetailsPresenter objects for Dagger from a YhtModel provider, a YhtView
 * provider and an RxErrorHandler provider. get() passes the first two values to the presenter
 * constructor through newPresenter. It then sets the error handler on the result with
 * BarterProductDetailsPresenterInjector. A new presenter is produced on every call, and the
 * providers are asked again each time.
 */
package app.di.presenter;

import app.barter.contract.YhtModel;
import app.barter.contract.YhtView;

import com.dalrevel.cn.mvp.presenter.barter.BarterProductDetailsPresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterProductDetailsPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BarterProductDetailsPresenterFactory implements dagger.internal.Factory<BarterProductDetailsPresenter> {
    private final Provider<YhtModel> repoProvider;
    private final Provider<YhtView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BarterProductDetailsPresenterFactory(Provider<YhtModel> repoProvider,
                                                Provider<YhtView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterProductDetailsPresenterFactory create(Provider<YhtModel> repoProvider,
                                                              Provider<YhtView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BarterProductDetailsPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Builds the presenter from already resolved arguments; the error handler is left unset here.
     */
    public static BarterProductDetailsPresenter newPresenter(YhtModel bannerModel, YhtView bannerView) {
        return new BarterProductDetailsPresenter(bannerModel, bannerView);
    }

    @Override
    public BarterProductDetailsPresenter get() {
        // The handler can only be injected into an existing object, so the presenter is
        // constructed before injectErrorHandler runs.
        BarterProductDetailsPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterProductDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
