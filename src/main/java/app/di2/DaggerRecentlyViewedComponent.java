package app.di2;

import com.dalrevel.cn.mvp.model.dtc.RecentlyViewedModel;
import com.dalrevel.cn.mvp.model.dtc.RecentlyViewedModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.RecentlyViewedPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.RecentlyViewedActivity;

import api.ApiService2;
import component.AppComponent;
import contract.RecentlyViewedModule;
import di.presenter.RecentlyViewedPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suppression annotation covers the raw nc.a_2 cast of modelProvider when the presenter
 * provider is wired.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerRecentlyViewedComponent implements RecentlyViewedComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<RecentlyViewedModel> modelProvider;

    private nc.a_2<RecentlyViewedModule> recentlyViewedModule;

    private nc.a_2<RecentlyViewedPresenter> presenterProvider;

    // The constructor is private, so only Builder.build() can create an instance, after both of
    // its fields are passed through gc.d_2.a.
    private DaggerRecentlyViewedComponent(AppComponent appComponentParam,
                                          RecentlyViewedModule recentlyViewedModuleParam) {
        initialize(appComponentParam, recentlyViewedModuleParam);
    }

    public static RecentlyViewedComponent.Builder builder() {
        return new Builder();
    }

    // The presenter factory takes the model, module and error-handler providers, so all three must
    // be assigned above it. The model factory likewise needs appManagerProvider first. Reordering
    // would hand a null provider to a factory.
    private void initialize(final AppComponent appComponentParam, final RecentlyViewedModule recentlyViewedModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(RecentlyViewedModel_Factory.create(appManagerProvider));
        this.recentlyViewedModule = gc.c_2.a(recentlyViewedModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                gc.a_2.b(
                        RecentlyViewedPresenterFactory.create(
                                (nc.a_2) modelProvider, recentlyViewedModule, errorHandlerProvider));
    }

    // Each injection fetches a presenter from presenterProvider at call time.
    private RecentlyViewedActivity injectActivity(RecentlyViewedActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RecentlyViewedActivity activity) {
        injectActivity(activity);
    }

    // The setter names here are setModule and setAppComponent, as declared by
    // RecentlyViewedComponent.Builder. Repeated calls overwrite the stored value.
    private static final class Builder implements RecentlyViewedComponent.Builder {
        private RecentlyViewedModule recentlyViewedModule;

        private AppComponent appComponent;

        @Override
        public RecentlyViewedComponent build() {
            gc.d_2.a(recentlyViewedModule, RecentlyViewedModule.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerRecentlyViewedComponent(appComponent, recentlyViewedModule);
        }

        @Override
        public Builder setModule(RecentlyViewedModule module) {
            this.recentlyViewedModule = gc.d_2.b(module);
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
         * The app component is consulted on every get(), so nothing is captured at construction
         * except the component reference.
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
         * rxErrorHandler() is read fresh on each get(), the same way apiService() is.
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
