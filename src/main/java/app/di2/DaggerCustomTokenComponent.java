package app.di2;

import com.dalrevel.cn.mvp.model.dtc.CustomTokenModel;
import com.dalrevel.cn.mvp.model.dtc.CustomTokenModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.CustomTokenPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.CustomTokenActivity;

import api.ApiService2;
import component.AppComponent;
import contract.CustomTokenView;
import di.presenter.CustomTokenPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked and rawtypes suppression exists for the raw nc.a_2 cast of modelProvider in
 * initialize.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCustomTokenComponent implements CustomTokenComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<CustomTokenModel> modelProvider;

    private nc.a_2<CustomTokenView> customTokenModule;

    private nc.a_2<CustomTokenPresenter> presenterProvider;

    // The constructor is private, so Builder.build() is the only way to create this component.
    private DaggerCustomTokenComponent(AppComponent appComponentParam, CustomTokenView customTokenModuleParam) {
        initialize(appComponentParam, customTokenModuleParam);
    }

    public static CustomTokenComponent.Builder builder() {
        return new Builder();
    }

    // Order is a rule here. appManagerProvider must exist before the model factory that takes it.
    // The model, view and error-handler providers must all be set before the presenter factory is
    // created. Swapping lines would pass a null field.
    private void initialize(final AppComponent appComponentParam, final CustomTokenView customTokenModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(CustomTokenModel_Factory.create(appManagerProvider));
        this.customTokenModule = gc.c_2.a(customTokenModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider = gc.a_2.b(CustomTokenPresenterFactory.create((nc.a_2) modelProvider, customTokenModule, errorHandlerProvider));
    }

    // presenterProvider is asked for a presenter on every inject call.
    private CustomTokenActivity injectActivity(CustomTokenActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(CustomTokenActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements CustomTokenComponent.Builder {
        private CustomTokenView customTokenModule;

        private AppComponent appComponent;

        /**
         * Both fields go to gc.d_2.a along with their class before the component is constructed.
         */
        @Override
        public CustomTokenComponent build() {
            gc.d_2.a(customTokenModule, CustomTokenView.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerCustomTokenComponent(appComponent, customTokenModule);
        }

        /**
         * Calling a setter again replaces the earlier value, so the last value set wins.
         */
        @Override
        public Builder customTokenModule(CustomTokenView module) {
            this.customTokenModule = gc.d_2.b(module);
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
         * Reads apiService() from the app component on each call and never stores the result.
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
         * Like AppManagerProvider, this looks up rxErrorHandler() again on every get().
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
