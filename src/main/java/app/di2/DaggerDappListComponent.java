/*
 * Assembles the dependencies of the dapp-list screen. An app component and a DappListView enter
 * through Builder. initialize links a repository-manager provider to a DoubleCheck-cached
 * DappListModel, then combines that model with the view and the app's RxErrorHandler into a cached
 * DappListPresenter. inject hands the presenter to the activity's mPresenter through
 * BaseActivity_MembersInjector, so all activities injected by one instance of this class share one
 * presenter and one model.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DappListModel;
import com.dalrevel.cn.mvp.model.dtc.DappListModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DappListPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DappListActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DappListView;
import di.presenter.DappListPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The rawtypes and unchecked suppression exists for the raw javax.inject.Provider cast of modelProvider in
 * initialize.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDappListComponent implements DappListComponent {
    // Reads repositoryManager() from the app component; it is the only input to the model factory.
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<DappListModel> modelProvider;

    private javax.inject.Provider<DappListView> dappListModule;

    // Memoized by DoubleCheck: the first get() builds the presenter, and later calls return it.
    private javax.inject.Provider<DappListPresenter> presenterProvider;

    // Private, so instances come only from Builder.build() after both inputs have been checked.
    private DaggerDappListComponent(AppComponent appComponentParam, DappListView dappListModuleParam) {
        initialize(appComponentParam, dappListModuleParam);
    }

    public static DappListComponent.Builder builder() {
        return new Builder();
    }

    // Assignments run in dependency order because each create call captures the current field
    // value: appManagerProvider precedes modelProvider, and modelProvider, dappListModule and
    // errorHandlerProvider all precede presenterProvider.
    private void initialize(final AppComponent appComponentParam, final DappListView dappListModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(DappListModel_Factory.create(appManagerProvider));
        this.dappListModule = dagger.internal.InstanceFactory.create(dappListModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        DappListPresenterFactory.create((javax.inject.Provider) modelProvider, dappListModule, errorHandlerProvider));
    }

    // presenterProvider.get() is where the model and presenter are actually built, on the first
    // injection only. The activity comes back unchanged apart from its presenter.
    private DappListActivity injectActivity(DappListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DappListActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DappListComponent.Builder {
        /**
         * Left null if dappListModule is never called, in which case build() throws
         * IllegalStateException.
         */
        private DappListView dappListModule;

        private AppComponent appComponent;

        /**
         * Both stored values are given to Preconditions.checkBuilderRequirement together with their class before construction.
         */
        @Override
        public DappListComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(dappListModule, DappListView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDappListComponent(appComponent, dappListModule);
        }

        @Override
        public Builder dappListModule(DappListView module) {
            this.dappListModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException at once; only a missing call is left for
            // build() to catch.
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
         * repositoryManager() is queried on every get() rather than held from construction.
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
         * Asks the app component for rxErrorHandler() on every call and throws
         * NullPointerException with the given message if it returns null.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
