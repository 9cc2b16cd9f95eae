/*
 * Gives Dagger a SellBarterFuturesPresenter per get() call. A BarterAccountModel and a
 * BarterAccountView are resolved from their providers and passed to the presenter constructor by
 * newPresenter. SellBarterFuturesPresenterInjector then sets the RxErrorHandler on the newly built
 * object. No state is held besides the three providers, so every call creates a new presenter and
 * queries every provider again.
 */
package app.di.presenter;

import app.barter.contract.BarterAccountModel;
import app.barter.contract.BarterAccountView;

import com.dalrevel.cn.mvp.presenter.barter.SellBarterFuturesPresenter;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterFuturesPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class SellBarterFuturesPresenterFactory implements dagger.internal.Factory<SellBarterFuturesPresenter> {
    private final Provider<BarterAccountModel> repoProvider;
    private final Provider<BarterAccountView> serviceProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public SellBarterFuturesPresenterFactory(Provider<BarterAccountModel> repoProvider,
                                             Provider<BarterAccountView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SellBarterFuturesPresenterFactory create(Provider<BarterAccountModel> repoProvider,
                                                           Provider<BarterAccountView> serviceProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new SellBarterFuturesPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Returns a presenter whose error handler is still unset; only get() adds it.
     */
    public static SellBarterFuturesPresenter newPresenter(BarterAccountModel bannerModel, BarterAccountView bannerView) {
        return new SellBarterFuturesPresenter(bannerModel, bannerView);
    }

    @Override
    public SellBarterFuturesPresenter get() {
        // The model provider is queried first, then the view provider; the handler is injected
        // only once the object exists.
        SellBarterFuturesPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        SellBarterFuturesPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
