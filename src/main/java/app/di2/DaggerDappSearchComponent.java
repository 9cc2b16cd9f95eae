package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DappSearchModel;
import com.dalrevel.cn.mvp.model.dtc.DappSearchModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappSearchActivity;

import api.ApiService2;
import component.AppComponent;
import contract.DappSearchView;
import di.presenter.DappSearchPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked and rawtypes suppression is for the raw nc.a_2 cast of modelProvider passed to the
 * presenter factory.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDappSearchComponent implements DappSearchComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<DappSearchModel> modelProvider;

    private nc.a_2<DappSearchView> dappSearchModule;

    private nc.a_2<DappSearchPresenter> presenterProvider;

    // The constructor is private, so Builder.build() is the sole way in.
    private DaggerDappSearchComponent(AppComponent appComponentParam, DappSearchView dappSearchModuleParam) {
        initialize(appComponentParam, dappSearchModuleParam);
    }

    public static DappSearchComponent.Builder builder() {
        return new Builder();
    }

    // Order is significant. The model factory receives appManagerProvider, and the presenter
    // factory receives the model, view and error-handler providers. Each must already be assigned,
    // or null reaches the factory.
    private void initialize(final AppComponent appComponentParam, final DappSearchView dappSearchModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(DappSearchModel_Factory.create(appManagerProvider));
        this.dappSearchModule = gc.c_2.a(dappSearchModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                gc.a_2.b(
                        DappSearchPresenterFactory.create(
                                (nc.a_2) modelProvider, dappSearchModule, errorHandlerProvider));
    }

    // A presenter is taken from presenterProvider on every inject call.
    private DappSearchActivity injectActivity(DappSearchActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DappSearchActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DappSearchComponent.Builder {
        private DappSearchView dappSearchModule;

        private AppComponent appComponent;

        /**
         * Each field is passed with its class to gc.d_2.a before construction.
         */
        @Override
        public DappSearchComponent build() {
            gc.d_2.a(dappSearchModule, DappSearchView.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerDappSearchComponent(appComponent, dappSearchModule);
        }

        /**
         * Calling this again replaces the previously stored view.
         */
        @Override
        public Builder dappSearchModule(DappSearchView module) {
            this.dappSearchModule = gc.d_2.b(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = gc.d_2.b(appComponent);
            return this;
        }
    }

    private static class AppManagerProvider implements nc.a_2<ApiService2> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * apiService() is fetched from the app component on every get(), with no caching here.
         */
        @Override
        public ApiService2 get() {
            ApiService2 apiService2 = gc.d_2.c(appComponent.apiService(), "Cannot return null from a non-@Nullable component method");
            return apiService2;
        }
    }

    private static class ErrorHandlerProvider implements nc.a_2<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * rxErrorHandler() is read fresh from the app component each time.
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
