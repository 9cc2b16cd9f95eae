/*
 * Builds the dependencies for the token-detail screen. Builder receives the app component and a
 * TokenDetailModule. initialize wraps the app's repository manager in a provider, caches a
 * TokenDetailModel behind DoubleCheck, and caches a TokenDetailPresenter built from that model,
 * the module and the app's RxErrorHandler. inject sets the activity's mPresenter via
 * BaseActivity_MembersInjector. Because of the caching, every activity injected by one component
 * instance gets the same presenter.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.TokenDetailModel;
import com.dalrevel.cn.mvp.model.dtc.TokenDetailModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.TokenDetailPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.TokenDetailActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.TokenDetailModule;
import di.presenter.TokenDetailPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class-level suppression is there for the raw javax.inject.Provider cast applied to modelProvider.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerTokenDetailComponent implements TokenDetailComponent {
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    // DoubleCheck creates the model once, on first request, and reuses it for the component's
    // lifetime.
    private javax.inject.Provider<TokenDetailModel> modelProvider;

    // The builder's module object, wrapped so the presenter factory can take it as a provider.
    private javax.inject.Provider<TokenDetailModule> tokenDetailModule;

    private javax.inject.Provider<TokenDetailPresenter> presenterProvider;

    // Only Builder.build() reaches this, after confirming both arguments are set.
    private DaggerTokenDetailComponent(AppComponent appComponentParam, TokenDetailModule tokenDetailModuleParam) {
        initialize(appComponentParam, tokenDetailModuleParam);
    }

    public static TokenDetailComponent.Builder builder() {
        return new Builder();
    }

    // The order follows the dependencies, since the create calls read the fields at that moment.
    // appManagerProvider feeds the model factory, and the model, module and error-handler
    // providers must all be assigned before presenterProvider.
    private void initialize(final AppComponent appComponentParam, final TokenDetailModule tokenDetailModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(TokenDetailModel_Factory.create(appManagerProvider));
        this.tokenDetailModule = dagger.internal.InstanceFactory.create(tokenDetailModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        TokenDetailPresenterFactory.create(
                                (javax.inject.Provider) modelProvider, tokenDetailModule, errorHandlerProvider));
    }

    // On the first call, presenterProvider.get() builds the model and the presenter; later calls
    // reuse the cached presenter.
    private TokenDetailActivity injectActivity(TokenDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(TokenDetailActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements TokenDetailComponent.Builder {
        /**
         * Null until setModule is called; build() throws IllegalStateException if it is still
         * null.
         */
        private TokenDetailModule tokenDetailModule;

        private AppComponent appComponent;

        /**
         * Both fields are handed to Preconditions.checkBuilderRequirement with their class before the component is built from
         * them.
         */
        @Override
        public TokenDetailComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(tokenDetailModule, TokenDetailModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTokenDetailComponent(appComponent, tokenDetailModule);
        }

        @Override
        public Builder setModule(TokenDetailModule module) {
            // checkNotNull throws NullPointerException for a null module and otherwise returns it
            // for storage.
            this.tokenDetailModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            // The same null check applies to the app component. Returning this lets the two
            // setters be chained in either order.
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class AppManagerProvider implements javax.inject.Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The app component is asked for repositoryManager() each time get() is called.
         */
        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Fetches rxErrorHandler() from the app component on each call; a null result throws
         * NullPointerException with this message.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
