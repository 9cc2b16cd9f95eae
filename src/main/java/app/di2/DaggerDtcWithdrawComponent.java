/*
 * Supplies a presenter to both the withdraw activity and the withdraw-transaction activity.
 * Builder collects the app component and a DtcWithdrawModule through setModule and
 * setAppComponent. initialize links a repository-manager provider to a DoubleCheck-cached
 * DtcWithdrawModel, then joins the model, the module and the app's RxErrorHandler into a
 * DoubleCheck-cached DtcWithdrawPresenter. Both inject methods pull from the same
 * presenterProvider, so when one component instance injects both activities they receive the same
 * presenter object.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcWithdrawModel;
import com.dalrevel.cn.mvp.model.dtc.DtcWithdrawModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcWithdrawTransactionActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcWithdrawModule;
import di.presenter.DtcWithdrawPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class-wide unchecked and rawtypes suppression covers the raw javax.inject.Provider cast of modelProvider in
 * initialize; dropping it brings back warnings at that cast.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDtcWithdrawComponent implements DtcWithdrawComponent {
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    // Created on the first get() and then held by DoubleCheck for this component's lifetime.
    private javax.inject.Provider<DtcWithdrawModel> modelProvider;

    // The builder's DtcWithdrawModule, wrapped as a provider for the presenter factory.
    private javax.inject.Provider<DtcWithdrawModule> viewModule;

    private javax.inject.Provider<DtcWithdrawPresenter> presenterProvider;

    private DaggerDtcWithdrawComponent(AppComponent appComponentParam, DtcWithdrawModule viewModuleParam) {
        initialize(appComponentParam, viewModuleParam);
    }

    public static DtcWithdrawComponent.Builder builder() {
        return new Builder();
    }

    // Each create call reads the provider fields as they stand, so appManagerProvider is assigned
    // before the model factory and all three inputs before the presenter factory. Reordering would
    // hand null to a factory.
    private void initialize(final AppComponent appComponentParam, final DtcWithdrawModule viewModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(DtcWithdrawModel_Factory.create(appManagerProvider));
        this.viewModule = dagger.internal.InstanceFactory.create(viewModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider = dagger.internal.DoubleCheck.provider(DtcWithdrawPresenterFactory.create((javax.inject.Provider) modelProvider, viewModule, errorHandlerProvider));
    }

    // The first call to presenterProvider.get() builds the model and presenter; later calls,
    // including those from injectTransactionActivity, reuse them.
    private DtcWithdrawActivity injectActivity(DtcWithdrawActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // Same body as injectActivity but for the transaction activity; it draws on the same cached
    // presenter, not a second one.
    private DtcWithdrawTransactionActivity injectTransactionActivity(DtcWithdrawTransactionActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void injectTransaction(DtcWithdrawTransactionActivity activity) {
        injectTransactionActivity(activity);
    }

    @Override
    public void inject(DtcWithdrawActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DtcWithdrawComponent.Builder {
        private DtcWithdrawModule viewModule;

        private AppComponent appComponent;

        /**
         * Before the private constructor runs, both fields go through checkBuilderRequirement,
         * which throws IllegalStateException if either setter was never called.
         */
        @Override
        public DtcWithdrawComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(viewModule, DtcWithdrawModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDtcWithdrawComponent(appComponent, viewModule);
        }

        @Override
        public Builder setModule(DtcWithdrawModule module) {
            // A null module throws NullPointerException here rather than at build().
            this.viewModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            // The same null rejection applies to the app component. Returning this allows
            // setModule and setAppComponent to be called in either order.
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
         * Queries the app component on every get() instead of once at construction, so this
         * provider follows whatever repositoryManager() returns at call time.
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
         * Like AppManagerProvider, reads rxErrorHandler() at call time and throws
         * NullPointerException with this message on a null result.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
