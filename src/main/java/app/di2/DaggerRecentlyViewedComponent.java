/*
 * Wires the recently-viewed screen. Builder takes a RecentlyViewedModule and the app component.
 * initialize builds a repository-manager provider, a DoubleCheck-cached RecentlyViewedModel on top
 * of it, and a DoubleCheck-cached RecentlyViewedPresenter from the model, the module and the app's
 * RxErrorHandler. inject puts the presenter into the activity through
 * BaseActivity_MembersInjector. Both caches are scoped to one component instance, so repeated
 * inject calls on it yield the same presenter, while a fresh builder() gives a fresh graph.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.RecentlyViewedModel;
import com.dalrevel.cn.mvp.model.dtc.RecentlyViewedModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.RecentlyViewedPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.RecentlyViewedActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.RecentlyViewedModule;
import di.presenter.RecentlyViewedPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The suppression annotation covers the raw javax.inject.Provider cast of modelProvider when the presenter
 * provider is wired.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerRecentlyViewedComponent implements RecentlyViewedComponent {
    // Backed by the app component's repositoryManager(); it is the only dependency of the model
    // factory.
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<RecentlyViewedModel> modelProvider;

    // Holds the module object from the builder as a provider, one of the presenter factory's three
    // inputs.
    private javax.inject.Provider<RecentlyViewedModule> recentlyViewedModule;

    // DoubleCheck ensures one presenter per component, created on the first get().
    private javax.inject.Provider<RecentlyViewedPresenter> presenterProvider;

    // The constructor is private, so only Builder.build() can create an instance, after both of
    // its fields are passed through Preconditions.checkBuilderRequirement.
    private DaggerRecentlyViewedComponent(AppComponent appComponentParam,
                                          RecentlyViewedModule recentlyViewedModuleParam) {
        initialize(appComponentParam, recentlyViewedModuleParam);
    }

    public static RecentlyViewedComponent.Builder builder() {
        return new Builder();
    }

    // The field assignments follow the dependency chain because each factory captures the
    // providers when it is created. The repository manager comes first, then the model, then the
    // view and error handler, and the presenter last; a presenter created earlier would receive
    // null providers.
    private void initialize(final AppComponent appComponentParam, final RecentlyViewedModule recentlyViewedModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(RecentlyViewedModel_Factory.create(appManagerProvider));
        this.recentlyViewedModule = dagger.internal.InstanceFactory.create(recentlyViewedModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        RecentlyViewedPresenterFactory.create(
                                (javax.inject.Provider) modelProvider, recentlyViewedModule, errorHandlerProvider));
    }

    // Calls presenterProvider.get(), which on its first use also creates the model, and returns
    // the activity with mPresenter set.
    private RecentlyViewedActivity injectActivity(RecentlyViewedActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(RecentlyViewedActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements RecentlyViewedComponent.Builder {
        /**
         * Stays null unless setModule is called.
         */
        private RecentlyViewedModule recentlyViewedModule;

        private AppComponent appComponent;

        /**
         * checkBuilderRequirement throws IllegalStateException for a field that was never set, so
         * the constructor only ever sees both values present.
         */
        @Override
        public RecentlyViewedComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(recentlyViewedModule, RecentlyViewedModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRecentlyViewedComponent(appComponent, recentlyViewedModule);
        }

        @Override
        public Builder setModule(RecentlyViewedModule module) {
            // Null is rejected with NullPointerException at once, so a missing module can only
            // come from never calling setModule.
            this.recentlyViewedModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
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
         * Queries repositoryManager() on every get() and throws NullPointerException with the
         * given message if the app component returns null.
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
         * rxErrorHandler() is read fresh on each get(), the same way repositoryManager() is.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
