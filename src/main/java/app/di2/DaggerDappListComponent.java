package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DappListModel;
import com.dalrevel.cn.mvp.model.dtc.DappListModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DappListPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity;

import api.ApiService2;
import component.AppComponent;
import contract.DappListView;
import di.presenter.DappListPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The rawtypes and unchecked suppression exists for the raw nc.a_2 cast of modelProvider in
 * initialize.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDappListComponent implements DappListComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<DappListModel> modelProvider;

    private nc.a_2<DappListView> dappListModule;

    private nc.a_2<DappListPresenter> presenterProvider;

    // This is only reachable through Builder.build(), because the constructor is private.
    private DaggerDappListComponent(AppComponent appComponentParam, DappListView dappListModuleParam) {
        initialize(appComponentParam, dappListModuleParam);
    }

    public static DappListComponent.Builder builder() {
        return new Builder();
    }

    // Every provider has to be assigned before the factory call that receives it.
    // appManagerProvider comes before the model, and the model, view and error handler come before
    // the presenter. Otherwise a null field is passed.
    private void initialize(final AppComponent appComponentParam, final DappListView dappListModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(DappListModel_Factory.create(appManagerProvider));
        this.dappListModule = gc.c_2.a(dappListModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                gc.a_2.b(
                        DappListPresenterFactory.create((nc.a_2) modelProvider, dappListModule, errorHandlerProvider));
    }

    // A presenter is obtained from presenterProvider each time an activity is injected.
    private DappListActivity injectActivity(DappListActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DappListActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DappListComponent.Builder {
        private DappListView dappListModule;

        private AppComponent appComponent;

        /**
         * Both stored values are given to gc.d_2.a together with their class before construction.
         */
        @Override
        public DappListComponent build() {
            gc.d_2.a(dappListModule, DappListView.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerDappListComponent(appComponent, dappListModule);
        }

        /**
         * The last call wins, because each call replaces the stored view.
         */
        @Override
        public Builder dappListModule(DappListView module) {
            this.dappListModule = gc.d_2.b(module);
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
         * apiService() is queried on every get() rather than held from construction.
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
         * This provider also looks up rxErrorHandler() on each call.
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
