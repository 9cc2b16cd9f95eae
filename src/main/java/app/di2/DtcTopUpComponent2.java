/*
 * Hand-built Dagger-style component for the top-up screen. The builder takes an AppComponent and a
 * DtcTopUpModule. initialize links providers for the repository manager, model, module and error
 * handler into one presenter provider. inject(DtcTopUpActivity) puts that presenter into the
 * activity's presenter field. The model and presenter are wrapped in DoubleCheck, so repeated
 * injections through the same component reuse one presenter.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcTopUpModel;
import com.dalrevel.cn.mvp.model.dtc.DtcTopUpModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTopUpPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTopUpActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcTopUpModule;
import di.presenter.DtcTopUpPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcTopUpComponent2 implements DtcTopUpComponent {
    private Provider<IRepositoryManager> serviceProvider;

    private Provider<DtcTopUpModel> model;

    private Provider<DtcTopUpModule> moduleProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<DtcTopUpPresenter> presenter;

    private DtcTopUpComponent2(AppComponent appComponentParam, DtcTopUpModule dtcTopUpModuleParam) {

        initialize(appComponentParam, dtcTopUpModuleParam);
    }

    public static DtcTopUpComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final DtcTopUpModule dtcTopUpModuleParam) {

        // Order matters: the model needs serviceProvider, and the presenter needs the three
        // providers assigned before it. Reordering these lines would pass null into a factory.
        this.serviceProvider = new ServiceProvider(appComponentParam);

        // Cached through DoubleCheck, so one model exists per component instance.
        this.model = DoubleCheck.provider(DtcTopUpModel_Factory.create(serviceProvider));

        this.moduleProvider = InstanceFactory.create(dtcTopUpModuleParam);

        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

        // The model goes in as a raw Provider, which the unchecked suppression allows. The cached
        // presenter is then shared by every later get().
        this.presenter = DoubleCheck.provider(DtcTopUpPresenterFactory.create((Provider) model, moduleProvider, errorHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private DtcTopUpActivity injectActivity(DtcTopUpActivity instance) {

        // Creates the presenter on the first injection only, then sets it on the activity.
        BaseActivity_MembersInjector.<DtcTopUpPresenter>injectMPresenter(instance, presenter.get());

        return instance;
    }

    @Override
    public void inject(DtcTopUpActivity activity){

        injectActivity(activity);
    }

    private static final class Builder implements DtcTopUpComponent.Builder {
        private DtcTopUpModule dtcTopUpModuleParam;

        private AppComponent appComponentParam;

        @Override
        public DtcTopUpComponent build() {
            // build throws IllegalStateException if either input was never supplied. The module
            // check runs first.
            Preconditions.checkBuilderRequirement(dtcTopUpModuleParam, DtcTopUpModule.class);

            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);

            return new DtcTopUpComponent2(appComponentParam, dtcTopUpModuleParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately with NullPointerException. A second call replaces the
            // stored value.
            this.appComponentParam = Preconditions.checkNotNull(appComponent);

            return this;
        }

        @Override
        public Builder dtcTopUpModule(DtcTopUpModule dtcTopUpModule) {
            this.dtcTopUpModuleParam = Preconditions.checkNotNull(dtcTopUpModule);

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
            // Reads the repository manager from the AppComponent on each get(). A null result
            // throws with this message.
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
            // Same pattern for the error handler: fetched on each call, and null is refused.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
