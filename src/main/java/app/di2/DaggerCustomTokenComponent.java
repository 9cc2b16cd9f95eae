/*
 * Builds the object graph for the custom-token screen. Builder collects an app component and a
 * CustomTokenView. initialize then chains providers: the app's repository manager feeds a cached
 * model, and that model, the view and the app error handler feed a cached presenter. inject places
 * the presenter into the activity through BaseActivity_MembersInjector. Both model and presenter
 * sit behind DoubleCheck, so every activity injected by one component instance shares one
 * presenter, and builder() starts a new graph.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.CustomTokenModel;
import com.dalrevel.cn.mvp.model.dtc.CustomTokenModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.CustomTokenPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.CustomTokenActivity;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import contract.CustomTokenView;
import di.presenter.CustomTokenPresenterFactory;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The unchecked and rawtypes suppression exists for the raw javax.inject.Provider cast of modelProvider in
 * initialize.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCustomTokenComponent implements CustomTokenComponent {
    private javax.inject.Provider<IRepositoryManager> appManagerProvider;

    private javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

    // DoubleCheck makes the model lazy and single per component: it is created on the first get()
    // and reused afterwards.
    private javax.inject.Provider<CustomTokenModel> modelProvider;

    // The builder's view object, wrapped as a provider so the presenter factory can take it like
    // its other inputs.
    private javax.inject.Provider<CustomTokenView> customTokenModule;

    private javax.inject.Provider<CustomTokenPresenter> presenterProvider;

    private DaggerCustomTokenComponent(AppComponent appComponentParam, CustomTokenView customTokenModuleParam) {
        initialize(appComponentParam, customTokenModuleParam);
    }

    public static CustomTokenComponent.Builder builder() {
        return new Builder();
    }

    // Each factory reads the provider fields at the moment it is created, so the order is fixed:
    // appManagerProvider comes before modelProvider, and the model, view and error-handler
    // providers come before presenterProvider. Moving an assignment later would pass null into a
    // factory.
    private void initialize(final AppComponent appComponentParam, final CustomTokenView customTokenModuleParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.modelProvider = dagger.internal.DoubleCheck.provider(CustomTokenModel_Factory.create(appManagerProvider));
        this.customTokenModule = dagger.internal.InstanceFactory.create(customTokenModuleParam);
        this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
        this.presenterProvider = dagger.internal.DoubleCheck.provider(CustomTokenPresenterFactory.create((javax.inject.Provider) modelProvider, customTokenModule, errorHandlerProvider));
    }

    // The first presenterProvider.get() creates the model and the presenter; injecting another
    // activity with this component reuses that presenter.
    private CustomTokenActivity injectActivity(CustomTokenActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(CustomTokenActivity activity) {
        injectActivity(activity);
    }

    private static final class Builder implements CustomTokenComponent.Builder {
        /**
         * Null until customTokenModule is called; if it is still null, build() throws
         * IllegalStateException.
         */
        private CustomTokenView customTokenModule;

        private AppComponent appComponent;

        /**
         * Both fields go to Preconditions.checkBuilderRequirement along with their class before the component is constructed.
         */
        @Override
        public CustomTokenComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(customTokenModule, CustomTokenView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCustomTokenComponent(appComponent, customTokenModule);
        }

        @Override
        public Builder customTokenModule(CustomTokenView module) {
            // A null argument throws NullPointerException here, before it could reach build().
            this.customTokenModule = dagger.internal.Preconditions.checkNotNull(module);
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
         * Reads repositoryManager() from the app component on each call and never stores the result.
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
         * Same pattern as AppManagerProvider: rxErrorHandler() is read on each call, and a null
         * result throws NullPointerException with this message instead of reaching the presenter.
         */
        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
