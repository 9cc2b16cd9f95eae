package app.di.presenter;

import app.barter.contract.HhlModel;
import app.barter.contract.HhlView;

import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenter;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import nc.a_2;

/**
 * Supplies a SellBarterTokenPresenter. Every get() call builds a new presenter, so nothing is
 * cached here.
 */
public final class SellBarterTokenPresenterFactory implements gc.b_2<SellBarterTokenPresenter> {
    /**
     * Despite the names, repoProvider supplies the HhlModel and serviceProvider supplies the
     * HhlView.
     */
    private final a_2<HhlModel> repoProvider;
    private final a_2<HhlView> serviceProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public SellBarterTokenPresenterFactory(a_2<HhlModel> repoProvider,
                                           a_2<HhlView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static SellBarterTokenPresenterFactory create(a_2<HhlModel> repoProvider,
                                                         a_2<HhlView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new SellBarterTokenPresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Sets only the model and view. A presenter built here directly has no error handler until the
     * injector is called.
     */
    public static SellBarterTokenPresenter newPresenter(HhlModel bannerModel, HhlView bannerView) {
        return new SellBarterTokenPresenter(bannerModel, bannerView);
    }

    @Override
    public SellBarterTokenPresenter get() {
        // The error handler is injected after construction and before the presenter is handed out.
        SellBarterTokenPresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        SellBarterTokenPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
