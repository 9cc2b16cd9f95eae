package app.di.presenter;

import app.barter.contract.BarterOrderModel;
import app.barter.contract.BarterOrderView;

import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import nc.a_2;

/**
 * Supplies a BarterDetailsPresenter. Every get() call builds a new presenter, so nothing is cached
 * here.
 */
public final class BarterDetailsPresenterFactory implements gc.b_2<BarterDetailsPresenter> {
    /**
     * Despite the names, repoProvider supplies the model and serviceProvider supplies the view.
     */
    private final a_2<BarterOrderModel> repoProvider;
    private final a_2<BarterOrderView> serviceProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public BarterDetailsPresenterFactory(a_2<BarterOrderModel> repoProvider,
                                         a_2<BarterOrderView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterDetailsPresenterFactory create(a_2<BarterOrderModel> repoProvider,
                                                       a_2<BarterOrderView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new BarterDetailsPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Sets only the model and view. A presenter built here directly has no error handler until the
     * injector is called.
     */
    public static BarterDetailsPresenter newPresenter(BarterOrderModel bannerModel, BarterOrderView bannerView) {
        return new BarterDetailsPresenter(bannerModel, bannerView);
    }

    @Override
    public BarterDetailsPresenter get() {
        // The error handler cannot go through the constructor, so it is injected after
        // construction, before the instance is returned.
        BarterDetailsPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterDetailsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
