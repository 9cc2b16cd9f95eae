package app.di2;

import com.dalrevel.cn.mvp.model.dtc.TokenDetailModel;
import com.dalrevel.cn.mvp.model.dtc.TokenDetailModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.TokenDetailPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.TokenDetailActivity;

import api.ApiService2;
import component.AppComponent;
import contract.TokenDetailModule;
import di.presenter.TokenDetailPresenterFactory;
import injector.ActivityInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class-level suppression is there for the raw nc.a_2 cast applied to modelProvider.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerTokenDetailComponent implements TokenDetailComponent {
    private nc.a_2<ApiService2> appManagerProvider;

    private nc.a_2<RxErrorHandler> errorHandlerProvider;

    private nc.a_2<TokenDetailModel> modelProvider;

    private nc.a_2<TokenDetailModule> tokenDetailModule;

    private nc.a_2<TokenDetailPresenter> presenterProvider;

    // The constructor is private, so instances are created only by Builder.build().
    private DaggerTokenDetailComponent(AppComponent appComponentParam, TokenDetailModule tokenDetailModuleParam) {
        initialize(appComponentParam, tokenDetailModuleParam);
    }

    public static TokenDetailComponent.Builder builder() {
        return new Builder();
    }

    // Fields are set in dependency order. The model factory needs appManagerProvider, and the
    // presenter factory needs the model, module and error-handler providers. Moving the presenter
    // line earlier would pass null providers.
    private void initialize(final AppComponent appComponentParam, final TokenDetailModule tokenDetailModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = gc.a_2.b(TokenDetailModel_Factory.create(appManagerProvider));
        this.tokenDetailModule = gc.c_2.a(tokenDetailModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                gc.a_2.b(
                        TokenDetailPresenterFactory.create(
                                (nc.a_2) modelProvider, tokenDetailModule, errorHandlerProvider));
    }

    // presenterProvider.get() runs on every injection, not once per component.
    private TokenDetailActivity injectActivity(TokenDetailActivity instance) {
        ActivityInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(TokenDetailActivity activity) {
        injectActivity(activity);
    }

    // Setters are named setModule and setAppComponent to match the interface. A second call
    // overwrites the first value.
    private static final class Builder implements TokenDetailComponent.Builder {
        private TokenDetailModule tokenDetailModule;

        private AppComponent appComponent;

        /**
         * Both fields are handed to gc.d_2.a with their class before the component is built from
         * them.
         */
        @Override
        public TokenDetailComponent build() {
            gc.d_2.a(tokenDetailModule, TokenDetailModule.class);
            gc.d_2.a(appComponent, AppComponent.class);
            return new DaggerTokenDetailComponent(appComponent, tokenDetailModule);
        }

        @Override
        public Builder setModule(TokenDetailModule module) {
            this.tokenDetailModule = gc.d_2.b(module);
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
         * The app component is asked for apiService() each time get() is called.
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
         * The error handler is looked up per call as well, never cached.
         */
        @Override
        public RxErrorHandler get() {
            RxErrorHandler rxErrorHandler = gc.d_2.c(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            return rxErrorHandler;
        }
    }
}
