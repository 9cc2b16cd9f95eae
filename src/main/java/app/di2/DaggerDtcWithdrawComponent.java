package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcWithdrawModel;
import com.dalrevel.cn.mvp.model.dtc.DtcWithdrawModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawTransactionActivity;

import api.ApiService2;
import component.AppComponent;
import contract.DtcWithdrawModule;
import di.presenter.DtcWithdrawPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class-wide unchecked and rawtypes suppression covers the raw nc.a_2 cast of modelProvider in
 * initialize; dropping it brings back warnings at that cast.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDtcWithdrawComponent implements DtcWithdrawComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<DtcWithdrawModel> modelProvider;

    private nc.a_2<DtcWithdrawModule> viewModule;

    private nc.a_2<DtcWithdrawPresenter> presenterProvider;

    // The constructor is private, so an instance comes only from Builder.build(), which passes
    // both arguments.
    private DaggerDtcWithdrawComponent(AppComponent appComponentParam, DtcWithdrawModule viewModuleParam) {
        initialize(appComponentParam, viewModuleParam);
    }

    public static DtcWithdrawComponent.Builder builder() {
        return new Builder();
    }

    // Assignment order matters. Each provider must be set before the line that passes it on, or
    // the factory receives a null field. The presenter is wired last because it takes the model,
    // view and error-handler providers.
    private void initialize(final AppComponent appComponentParam, final DtcWithdrawModule viewModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(DtcWithdrawModel_Factory.create(appManagerProvider));
        this.viewModule = gc.c_2.a(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider = gc.a_2.b(DtcWithdrawPresenterFactory.create((nc.a_2) modelProvider, viewModule, errorHandlerProvider));
    }

    // Asks presenterProvider for a presenter on every injection. The transaction screen below
    // draws from the same provider, so a change to it affects both activities.
    private DtcWithdrawActivity injectActivity(DtcWithdrawActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    private DtcWithdrawTransactionActivity injectTransactionActivity(DtcWithdrawTransactionActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    // This has its own name, separate from inject(...), because the interface declares both
    // methods.
    @Override
    public void injectTransaction(DtcWithdrawTransactionActivity activity) {
        injectTransactionActivity(activity);
    }

    @Override
    public void inject(DtcWithdrawActivity activity) {
        injectActivity(activity);
    }

    // Each setter overwrites its field, so the last value set wins. build() uses whatever both
    // fields hold when it is called.
    private static final class Builder implements DtcWithdrawComponent.Builder {
        private DtcWithdrawModule viewModule;

        private AppComponent appComponent;

        @Override
        public DtcWithdrawComponent build() {
            gc.d_2.a(viewModule, DtcWithdrawModule.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerDtcWithdrawComponent(appComponent, viewModule);
        }

        @Override
        public Builder setModule(DtcWithdrawModule module) {
            this.viewModule = gc.d_2.b(module);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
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
         * Queries the app component on every get() instead of once at construction, so this
         * provider follows whatever apiService() returns at call time.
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
         * Same per-call lookup as above, for rxErrorHandler().
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
