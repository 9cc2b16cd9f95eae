/*
 * Connects the address-book screen to its presenter. Builder receives the app component and a
 * DtcAddressBookModule instance. initialize derives a repository-manager provider from the app
 * component, caches a DtcAddressBookModel behind DoubleCheck, and combines the model, the module
 * and the app's RxErrorHandler into a DoubleCheck-cached DtcAddressBookPresenter. inject writes
 * that presenter into the activity via BaseActivity_MembersInjector. The presenter and model
 * therefore live as long as this component instance and are shared by each activity it injects.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcAddressBookModel;
import com.dalrevel.cn.mvp.model.dtc.DtcAddressBookModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcAddressBookPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcAddressBookActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.DtcAddressBookModule;
import di.presenter.DtcAddressBookPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The rawtypes and unchecked suppression covers the raw javax.inject.Provider cast used when the presenter
 * provider is created.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDtcAddressBookComponent implements DtcAddressBookComponent {
    // Delegates to the app component's repositoryManager() on each get(); it feeds only the model
    // factory.
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    // A single model per component, created lazily on first demand and then reused.
    private javax.inject.Provider<DtcAddressBookModel> modelProvider;

    // Wraps the object given to the builder so it reaches the presenter factory as a provider,
    // next to the model and error-handler providers.
    private javax.inject.Provider<DtcAddressBookModule> dtcAddressBookModule;

    private javax.inject.Provider<DtcAddressBookPresenter> presenterProvider;

    // Private: callers go through builder(), whose build() has already checked both arguments.
    private DaggerDtcAddressBookComponent(AppComponent appComponentParam,
                                          DtcAddressBookModule dtcAddressBookModuleParam) {
        initialize(appComponentParam, dtcAddressBookModuleParam);
    }

    public static DtcAddressBookComponent.Builder builder() {
        return new Builder();
    }

    // The order is required because every create call captures the fields as they currently stand.
    // appManagerProvider is needed by the model factory, and the model, module and error-handler
    // providers must all exist before the presenter factory is created.
    private void initialize(final AppComponent appComponentParam, final DtcAddressBookModule dtcAddressBookModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(DtcAddressBookModel_Factory.create(appManagerProvider));
        this.dtcAddressBookModule = dagger.internal.InstanceFactory.create(dtcAddressBookModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider =
                dagger.internal.DoubleCheck.provider(
                        DtcAddressBookPresenterFactory.create(
                                (javax.inject.Provider) modelProvider, dtcAddressBookModule, errorHandlerProvider));
    }

    // The first call builds the model and presenter through the DoubleCheck chain; the activity is
    // returned once its presenter is set.
    private DtcAddressBookActivity injectActivity(DtcAddressBookActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(DtcAddressBookActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements DtcAddressBookComponent.Builder {
        /**
         * Null until dtcAddressBookModule is called; build() throws IllegalStateException if it is
         * still null.
         */
        private DtcAddressBookModule dtcAddressBookModule;

        private AppComponent appComponent;

        /**
         * Both stored fields are run through Preconditions.checkBuilderRequirement with their class, then used to build the
         * component.
         */
        @Override
        public DtcAddressBookComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(dtcAddressBookModule, DtcAddressBookModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDtcAddressBookComponent(appComponent, dtcAddressBookModule);
        }

        @Override
        public Builder dtcAddressBookModule(DtcAddressBookModule module) {
            // A null argument throws NullPointerException, so this setter never stores null.
            this.dtcAddressBookModule = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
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
         * The app component is queried for repositoryManager() on each get(), not at construction.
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
         * Reads rxErrorHandler() at call time, not at construction, and throws
         * NullPointerException with the message shown if it is null.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
