package app.di.presenter;

import app.barter.contract.BarterHomeModel;
import app.barter.contract.BarterHomeView;

import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenter;
import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import nc.a_2;

/**
 * Supplies a BarterHomePresenter. Every get() call builds a new presenter, so nothing is cached
 * here.
 */
public final class BarterHomePresenterFactory implements gc.b_2<BarterHomePresenter> {
    /**
     * Despite the names, repoProvider supplies the model and serviceProvider supplies the view.
     */
    private final a_2<BarterHomeModel> repoProvider;
    private final a_2<BarterHomeView> serviceProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public BarterHomePresenterFactory(a_2<BarterHomeModel> repoProvider,
                                      a_2<BarterHomeView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        this.repoProvider = repoProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static BarterHomePresenterFactory create(a_2<BarterHomeModel> repoProvider,
                                                    a_2<BarterHomeView> serviceProvider, a_2<RxErrorHandler> errorHandlerProvider) {
        return new BarterHomePresenterFactory(repoProvider, serviceProvider, errorHandlerProvider);
    }

    /**
     * Sets only the model and view. A presenter built here directly has no error handler until the
     * injector is called.
     */
    public static BarterHomePresenter newPresenter(BarterHomeModel bannerModel, BarterHomeView bannerView) {
        return new BarterHomePresenter(bannerModel, bannerView);
    }

    @Override
    public BarterHomePresenter get() {
        // The error handler is injected after construction and before the presenter is handed out.
        BarterHomePresenter instance = newPresenter(repoProvider.get(), serviceProvider.get());
        BarterHomePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
