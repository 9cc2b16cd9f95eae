/*
 * Assembles the presenter for DtcTokenManagerActivity. The Builder takes a DtcTokenManagerModule
 * and an AppComponent through module() and appComponent(), and build() goes on only when both were
 * given. initialize() turns the AppComponent into providers for the repository manager and the
 * error handler, and wraps the module object as a constant provider. It then layers cached
 * providers for the model and the presenter on top. inject() retrieves the cached presenter and
 * sets it on the activity through the base-activity injector.
 */
package app.di;

import com.dalrevel.cn.mvp.model.dtc.DtcTokenManagerModel;
import com.dalrevel.cn.mvp.model.dtc.DtcTokenManagerModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTokenManagerPresenter;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcTokenManagerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import contract.DtcTokenManagerModule;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import di.presenter.DtcTokenManagerPresenterFactory;

/**
 * DTC令牌 DtcTokenManagerComponent
 */
public final class DtcTokenManagerComponent implements DtcTokenManagerComponent2 {
    /**
     * Constant provider around the DtcTokenManagerModule object from the Builder; the presenter
     * factory receives this provider, not the object itself.
     */
    private Provider<DtcTokenManagerModule>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<DtcTokenManagerModel> model;
    /**
     * Cached by DoubleCheck: the presenter is built on the first get(), and even concurrent first
     * calls yield one instance per component.
     */
    private Provider<DtcTokenManagerPresenter> presenter;

    /**
     * Private, so construction goes through Builder.build() and its two presence checks.
     */
    private DtcTokenManagerComponent(com.jess.arms.di.component.AppComponent appComponent, DtcTokenManagerModule dtcTokenManagerModule) {
        initialize(appComponent, dtcTokenManagerModule);
    }

    public static DtcTokenManagerComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * Keep this order: each factory stores the provider it receives. The model needs repositoryManager,
     * and the presenter needs model, module and errorHandler already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, DtcTokenManagerModule dtcTokenManagerModule) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        // The model factory runs only when the model is first requested; after that the same model
        // is returned.
        this.model = DoubleCheck.provider(DtcTokenManagerModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(dtcTokenManagerModule);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // The raw (Provider) cast passes model to the factory without its generic type, which is
        // why initialize carries @SuppressWarnings("unchecked").
        this.presenter = DoubleCheck.provider(DtcTokenManagerPresenterFactory.create((Provider) model, module, errorHandler));

    }

    /**
     * Injection hands the activity and the cached presenter to BaseActivity_MembersInjector.injectMPresenter.
     */
    private DtcTokenManagerActivity injectPresenter(DtcTokenManagerActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(DtcTokenManagerActivity dtcTokenManagerActivity) {
        // Changes the activity in place; the activity returned by injectPresenter is not used
        // here.
        injectPresenter(dtcTokenManagerActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * No caching: each get() calls repositoryManager() and throws NullPointerException if it returns null.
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
         * Goes back to rxErrorHandler() on every call, and a null result becomes a
         * NullPointerException.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements DtcTokenManagerComponent2.Builder {
        private DtcTokenManagerModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public DtcTokenManagerComponent2 build() {
            // The module is checked before the AppComponent, so when neither was set the
            // IllegalStateException names DtcTokenManagerModule.
            Preconditions.checkBuilderRequirement(this.module, DtcTokenManagerModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // Every build() yields an independent component with its own cached model and
            // presenter.
            return new DtcTokenManagerComponent(appComponent, module);
        }

        @Override
        public Builder module(DtcTokenManagerModule module) {
            // Null fails immediately with NullPointerException, and a repeated call keeps only the
            // last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Same rule as module(): null is refused at once, and the latest non-null AppComponent
            // wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
