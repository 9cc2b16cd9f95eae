/*
 * Hand-built Dagger-style component serving the transfer screen and the transfer transaction
 * screen. A builder gathers an AppComponent and a DtcTransferModule. initialize wires providers
 * from those inputs into a presenter provider. The two inject overloads each store that presenter
 * in their activity. Because the model and presenter providers are DoubleCheck-wrapped, one
 * component instance hands the same presenter to both activity types.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcTransferModel;
import com.dalrevel.cn.mvp.model.dtc.DtcTransferModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTransferPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferActivity;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTransferTransactionActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcTransferModule;
import di.presenter.DtcTransferPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcTransferComponent2 implements DtcTransferComponent {
    private Provider<IRepositoryManager> serviceProvider;

    private Provider<DtcTransferModel> model;

    private Provider<DtcTransferModule> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<DtcTransferPresenter> presenter;

    private DtcTransferComponent2(AppComponent appComponentParam, DtcTransferModule dtcTransferModuleParam) {

        initialize(appComponentParam, dtcTransferModuleParam);
    }

    public static DtcTransferComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final DtcTransferModule dtcTransferModuleParam) {

        // Each provider must be assigned before the one that consumes it, because the factories
        // below capture the field values at this moment. Moving the presenter line up would hand
        // it null providers.
        this.serviceProvider = new ServiceProvider(appComponentParam);

        // DoubleCheck memoises the model, so it is created once per component.
        this.model = DoubleCheck.provider(DtcTransferModel_Factory.create(serviceProvider));

        this.moduleProvider = InstanceFactory.create(dtcTransferModuleParam);

        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

        // The raw Provider cast on model is what the unchecked suppression covers. The presenter
        // is memoised in the same way as the model.
        this.presenter = DoubleCheck.provider(DtcTransferPresenterFactory.create((Provider) model, moduleProvider, errorHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private DtcTransferActivity injectActivity(DtcTransferActivity instance) {

        // The presenter is created on the first call to either inject method and reused afterward.
        BaseActivity_MembersInjector.<DtcTransferPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @SuppressWarnings("unchecked")
    private DtcTransferTransactionActivity injectTransactionActivity(DtcTransferTransactionActivity instance) {

        BaseActivity_MembersInjector.<DtcTransferPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    /**
     * Overload resolution picks this method or the one below from the argument's static type. A
     * caller holding only a base-class reference would match neither.
     */
    @Override
    public void inject(DtcTransferTransactionActivity activity){

        injectTransactionActivity(activity);
    }

    @Override
    public void inject(DtcTransferActivity activity){

        injectActivity(activity);
    }

    private static final class Builder implements DtcTransferComponent.Builder {
        private DtcTransferModule dtcTransferModuleParam;

        private AppComponent appComponentParam;

        @Override
        public DtcTransferComponent build() {
            // Missing module or AppComponent makes build throw IllegalStateException, with the
            // module checked first.
            Preconditions.checkBuilderRequirement(dtcTransferModuleParam, DtcTransferModule.class);

            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);

            return new DtcTransferComponent2(appComponentParam, dtcTransferModuleParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is refused right away with NullPointerException, and a repeat call overwrites
            // the earlier value.
            this.appComponentParam = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public Builder dtcTransferModule(DtcTransferModule dtcTransferModule) {
            this.dtcTransferModuleParam = Preconditions.checkNotNull(dtcTransferModule);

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
            // Delegates to the AppComponent on each get(). A null repository manager triggers this
            // message.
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
            // Error handler is fetched the same way, with null rejected on every call.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
