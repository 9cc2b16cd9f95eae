/*
 * Builds a BarterDetailsPresenter each time Dagger calls get(), using the three providers stored
 * at construction. The model and view are resolved first and passed to the constructor through
 * newPresenter. Only after that is the RxErrorHandler set on the finished object through
 * BarterDetailsPresenterInjector. Nothing is cached, so every get() returns a new presenter and
 * queries all three providers again.
 */
package app.di.presenter;

import app.barter.contract.BarterOrderModel;
import app.barter.contract.BarterOrderView;

import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class BarterDetailsPresenterFactory implements dagger.internal.Factory<BarterDetailsPresenter> {
    private final Provider<BarterOrderModel> repoProvider;
    private final Provider<BarterOrderView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public BarterDetailsPresenterFactory(Provider<BarterOrderModel> repoProvider,
                                         Provider<BarterOrderView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterDetailsPresenterFactory create(Provider<BarterOrderModel> repoProvider,
                                                       Provider<BarterOrderView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new BarterDetailsPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Returns a presenter with no error handler set; a caller using this directly must inject the
     * handler itself, as get() does.
     */
    public static BarterDetailsPresenter newPresenter(BarterOrderModel bannerModel, BarterOrderView bannerView) {
        return new BarterDetailsPresenter(bannerModel, bannerView);
    }

    @Override
    public BarterDetailsPresenter get() {
        // The error handler is a member set on an existing instance, so construction must come
        // first; the model provider is queried before the view provider.
        BarterDetailsPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
