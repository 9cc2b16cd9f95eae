/*
 * Provides the dapp-search screen with its presenter. Builder takes the app component and a
 * DappSearchView. initialize turns the app's repository manager into a DoubleCheck-cached
 * DappSearchModel, then feeds that model, the view and the app's RxErrorHandler to
 * DappSearchPresenterFactory under another DoubleCheck. inject sets mPresenter on the activity
 * through BaseActivity_MembersInjector. The cached providers give one presenter per component
 * instance, however many activities it injects.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DappSearchModel;
import com.dalrevel.cn.mvp.model.dtc.DappSearchModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappSearchActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DappSearchView;
import di.presenter.DappSearchPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked and rawtypes suppression is for the raw javax.inject.Provider cast of modelProvider passed to the
 * presenter factory.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDappSearchComponent implements DappSearchComponent {
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    // Built in initialize from the same app component as appManagerProvider; only the presenter
    // factory consumes it.
    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    // One model per component: DoubleCheck keeps the first instance the factory creates.
    private javax.inject.Provider<DappSearchModel> modelProvider;

    private javax.inject.Provider<DappSearchView> dappSearchModule;

    private javax.inject.Provider<DappSearchPresenter> presenterProvider;

    // Only Builder.build() calls this, and only once both arguments have passed
    // checkBuilderRequirement.
    private DaggerDappSearchComponent(AppComponent appComponentParam, DappSearchView dappSearchModuleParam) {
        initialize(appComponentParam, dappSearchModuleParam);
    }

    public static DappSearchComponent.Builder builder() {
        return new Builder();
    }

    // The steps follow the dependencies, since each create call takes the provider fields as they
    // are at that moment. presenterProvider must be assigned last, after the model, view and
    // error-handler providers, or the factory would receive null.
    private void initialize(final AppComponent appComponentParam, final DappSearchView dappSearchModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(DappSearchModel_Factory.create(appManagerProvider));
        this.dappSearchModule = dagger.internal.InstanceFactory.create(dappSearchModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        DappSearchPresenterFactory.create(
                                (javax.inject.Provider) modelProvider, dappSearchModule, errorHandlerProvider));
    }

    // Triggers construction of the model and presenter the first time it runs; later injections
    // get the cached presenter.
    private DappSearchActivity injectActivity(DappSearchActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DappSearchActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DappSearchComponent.Builder {
        /**
         * Set by dappSearchModule; if that is never called, build() throws IllegalStateException.
         */
        private DappSearchView dappSearchModule;

        private AppComponent appComponent;

        /**
         * Each field is passed with its class to Preconditions.checkBuilderRequirement before construction.
         */
        @Override
        public DappSearchComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(dappSearchModule, DappSearchView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDappSearchComponent(appComponent, dappSearchModule);
        }

        @Override
        public Builder dappSearchModule(DappSearchView module) {
            // checkNotNull rejects null at once with NullPointerException and otherwise returns
            // the argument for storage.
            this.dappSearchModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is refused here with NullPointerException. The builder returns itself, so the
            // two setters can be chained in any order before build().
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
         * repositoryManager() is fetched from the app component on every get(), with no caching here.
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
         * rxErrorHandler() is fetched anew on every call; a null result throws
         * NullPointerException with this message rather than reaching the presenter.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
