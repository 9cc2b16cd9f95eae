/*
 * Gives USDTHistoryActivity its presenter, built from a DepositView and an AppComponent. The
 * Builder gathers both, and build() checks them and calls the private constructor. initialize()
 * creates AppComponent-backed providers for the repository manager and the error handler, wraps
 * the view as a constant, and adds cached model and presenter providers. inject() obtains the
 * presenter from its cached provider and passes it with the activity to the base-activity
 * injector.
 */
package app.di;

import com.dalrevel.cn.mvp.model.UsdtHistoryModel;
import com.dalrevel.cn.mvp.model.UsdtHistoryModel_Factory;
import com.dalrevel.cn.mvp.presenter.UsdtHistoryPresenter;
import com.dalrevel.cn.mvp.presenter.UsdtHistoryPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.USDTHistoryActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.DepositView;

public final class UsdtHistoryComponent implements USDTHistoryComponent {
    /**
     * Fixed-instance provider around the DepositView set through view().
     */
    private Provider<DepositView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<UsdtHistoryModel> model;
    /**
     * DoubleCheck keeps one presenter per component: built on the first get() and returned by
     * every later one.
     */
    private Provider<UsdtHistoryPresenter> presenter;

    /**
     * Called only from Builder.build(), once both inputs are present.
     */
    private UsdtHistoryComponent(com.jess.arms.di.component.AppComponent appComponent, DepositView view) {
        initialize(appComponent, view);
    }

    public static USDTHistoryComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Factories hold on to the provider references passed in. So repositoryManager must exist before
     * model, and everything before presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, DepositView view) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        // Deferred and cached: the model factory runs on the first request only.
        this.model = DoubleCheck.provider(UsdtHistoryModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // model is passed through a raw (Provider) cast that drops its generic type, hence the
        // unchecked suppression on initialize.
        this.presenter = DoubleCheck.provider(UsdtHistoryPresenterFactory.create((Provider) model, module, errorHandler));

    }

    private USDTHistoryActivity injectPresenter(USDTHistoryActivity instance) {
        // After the first call, presenter.get() returns the cached instance, so every injection
        // shares one presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(USDTHistoryActivity usdtHistoryActivity) {
        // The activity is updated in place; the return value of injectPresenter is not used.
        injectPresenter(usdtHistoryActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * repositoryManager() is called again on every get(), and null raises NullPointerException.
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No caching: rxErrorHandler() runs on each get(), and a null result raises
         * NullPointerException.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * view and appComponent reject null. build() throws IllegalStateException naming
     * DepositView or AppComponent when one is missing.
     */
    private static final class Builder implements USDTHistoryComponent.Builder {
        private DepositView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public USDTHistoryComponent build() {
            // The view is checked before the AppComponent, so a builder missing both reports
            // DepositView.
            Preconditions.checkBuilderRequirement(this.module, DepositView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each build() creates an independent component with its own model and presenter.
            return new UsdtHistoryComponent(appComponent, module);
        }

        @Override
        public Builder view(DepositView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
