/*
 * Hand-built Dagger-style component for the up/down-chain screen and its transaction screen. Its
 * builder requires an AppComponent and a DtcUpDownChainModule. initialize connects a
 * repository-manager provider to the DtcUpDownChianModel factory. It then feeds that model, the
 * module and an error-handler provider into the DtcupDownChainPresenter factory. Both inject
 * methods set the resulting presenter on their activity. The model and presenter are cached with
 * DoubleCheck, so every activity injected by one component shares a single presenter.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcUpDownChianModel;
import com.dalrevel.cn.mvp.model.dtc.DtcUpDownChianModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcupDownChainPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcUpDownChainTransactionActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcUpDownChainModule;
import di.presenter.DtcupDownChainPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcUpDownChainComponent2 implements DtcUpDownChainComponent {
    private Provider<IRepositoryManager> serviceProvider;

    private Provider<DtcUpDownChianModel> model;

    private Provider<DtcUpDownChainModule> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<DtcupDownChainPresenter> presenter;

    private DtcUpDownChainComponent2(AppComponent appComponentParam, DtcUpDownChainModule dtcUpDownChainModuleParam) {

        initialize(appComponentParam, dtcUpDownChainModuleParam);
    }

    public static DtcUpDownChainComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final DtcUpDownChainModule dtcUpDownChainModuleParam) {

        // The assignment order follows the dependency graph. A factory created before its inputs
        // were assigned would capture null.
        this.serviceProvider = new ServiceProvider(appComponentParam);

        // DoubleCheck keeps the first model it builds, so repeated get() calls return one instance
        // per component.
        this.model = DoubleCheck.provider(DtcUpDownChianModel_Factory.create(serviceProvider));

        // Wraps the module from the builder as a Provider. Every get() yields that same module
        // object.
        this.moduleProvider = InstanceFactory.create(dtcUpDownChainModuleParam);

        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

        // The raw cast on the model provider is allowed by the unchecked suppression. The
        // presenter is memoised, so both activity types see the same object.
        this.presenter = DoubleCheck.provider(DtcupDownChainPresenterFactory.create((Provider) model, moduleProvider, errorHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private DtcUpDownChainActivity injectActivity(DtcUpDownChainActivity instance) {

        // The first injection through either method creates the presenter, and later ones reuse
        // it.
        BaseActivity_MembersInjector.<DtcupDownChainPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @SuppressWarnings("unchecked")
    private DtcUpDownChainTransactionActivity injectTransactionActivity(DtcUpDownChainTransactionActivity instance) {

        // Same cached presenter as injectActivity, not a new one.
        BaseActivity_MembersInjector.<DtcupDownChainPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @Override
    public void inject(DtcUpDownChainActivity activity){

        injectActivity(activity);
    }

    @Override
    public void inject(DtcUpDownChainTransactionActivity activity){

        injectTransactionActivity(activity);
    }

    private static final class Builder implements DtcUpDownChainComponent.Builder {
        private DtcUpDownChainModule dtcUpDownChainModuleParam;

        private AppComponent appComponentParam;

        @Override
        public DtcUpDownChainComponent build() {
            // If either required input is absent, build throws IllegalStateException. Because the
            // module is checked first, the message names the module when both are missing.
            Preconditions.checkBuilderRequirement(dtcUpDownChainModuleParam, DtcUpDownChainModule.class);

            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);

            return new DtcUpDownChainComponent2(appComponentParam, dtcUpDownChainModuleParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here with NullPointerException. Calling again
            // replaces the stored value.
            this.appComponentParam = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public Builder dtcUpDownChainModule(DtcUpDownChainModule dtcUpDownChainModule) {
            this.dtcUpDownChainModuleParam = Preconditions.checkNotNull(dtcUpDownChainModule);

            return this;
        }
    }

    private static class ServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Looked up from the AppComponent on every get(). Null causes an immediate failure
            // with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Error handler is resolved per call, with null refused the same way.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
