/*
 * Hand-built Dagger-style component that gives the public-chain screen and its transaction screen
 * a presenter. The builder collects an AppComponent and a DtcPublicChainModule. The constructor
 * then wires a chain of providers once. Each inject call takes the presenter from that chain and
 * stores it in the activity through BaseActivity_MembersInjector. The model and presenter are
 * cached per component instance, so both activity types injected by one component receive the same
 * presenter object.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcPublicChainModel;
import com.dalrevel.cn.mvp.model.dtc.DtcPublicChainModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPublicChainPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPublicChainTransactionActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcPublicChainModule;
import di.presenter.DtcPublicChainPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcPublicChainComponent2 implements DtcPublicChainComponent {
    private Provider<IRepositoryManager> serviceProvider;

    private Provider<DtcPublicChainModel> model;

    private Provider<DtcPublicChainModule> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<DtcPublicChainPresenter> presenter;

    private DtcPublicChainComponent2(AppComponent appComponentParam, DtcPublicChainModule dtcPublicChainModuleParam) {

        initialize(appComponentParam, dtcPublicChainModuleParam);
    }

    public static DtcPublicChainComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final DtcPublicChainModule dtcPublicChainModuleParam) {

        // Providers are assigned in dependency order. The model wraps serviceProvider, and the
        // presenter wraps model, moduleProvider and errorHandlerProvider. If the presenter line
        // ran before any of these, its factory would receive a null field.
        this.serviceProvider = new ServiceProvider(appComponentParam);

        // DoubleCheck caches the first value returned, so the model is created at most once for
        // this component, even when get() is reached from several threads.
        this.model = DoubleCheck.provider(DtcPublicChainModel_Factory.create(serviceProvider));

        // Wraps the module object from the builder so it fits a Provider parameter; every get()
        // returns that same object.
        this.moduleProvider = InstanceFactory.create(dtcPublicChainModuleParam);

        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

        // The model provider is passed as a raw Provider, which the unchecked suppression on this
        // method covers. DoubleCheck makes the presenter a single cached instance.
        this.presenter = DoubleCheck.provider(DtcPublicChainPresenterFactory.create((Provider) model, moduleProvider, errorHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private DtcPublicChainActivity injectActivity(DtcPublicChainActivity instance) {

        // The first presenter.get() creates the presenter. Later calls from either inject method
        // return that cached instance.
        BaseActivity_MembersInjector.<DtcPublicChainPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @SuppressWarnings("unchecked")
    private DtcPublicChainTransactionActivity injectTransactionActivity(DtcPublicChainTransactionActivity instance) {

        BaseActivity_MembersInjector.<DtcPublicChainPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @Override
    public void inject(DtcPublicChainActivity activity){

        injectActivity(activity);
    }

    @Override
    public void inject(DtcPublicChainTransactionActivity activity){

        injectTransactionActivity(activity);
    }

    private static final class Builder implements DtcPublicChainComponent.Builder {
        private DtcPublicChainModule dtcPublicChainModuleParam;

        private AppComponent appComponentParam;

        @Override
        public DtcPublicChainComponent build() {
            // Both inputs are mandatory, and a missing one makes build throw
            // IllegalStateException. The module is checked first, so when neither was set, the
            // error names the module.
            Preconditions.checkBuilderRequirement(dtcPublicChainModuleParam, DtcPublicChainModule.class);

            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);

            return new DtcPublicChainComponent2(appComponentParam, dtcPublicChainModuleParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails here with NullPointerException rather than at build. Setting
            // the value again keeps the last one.
            this.appComponentParam = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public Builder dtcPublicChainModule(DtcPublicChainModule dtcPublicChainModule) {
            this.dtcPublicChainModuleParam = Preconditions.checkNotNull(dtcPublicChainModule);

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
            // Asks the AppComponent on each call instead of holding the result. A null repository
            // manager fails at once with this message.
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
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
