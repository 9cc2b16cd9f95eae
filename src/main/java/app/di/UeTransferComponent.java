/*
 * Provides UeTransferActivity with its presenter, assembled from a TransferView and an
 * AppComponent. The Builder's setView() and setAppComponent() collect the inputs, and build()
 * checks both before calling the private constructor. initialize() adapts the AppComponent into
 * repository-manager and error-handler providers and serves the view as a constant. DoubleCheck
 * then caches one model and one presenter per component. inject() fetches the presenter and sets
 * it on the activity through the base-activity injector.
 */
package app.di;

import com.dalrevel.cn.mvp.model.UeTransferModel;
import com.dalrevel.cn.mvp.model.UeTransferModel_Factory;
import com.dalrevel.cn.mvp.presenter.UeTransferPresenter;
import com.dalrevel.cn.mvp.presenter.UeTransferPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.UeTransferActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.TransferView;

public final class UeTransferComponent implements UeTransferComponent2 {
    /**
     * Constant provider for the TransferView given to setView(); the presenter factory receives
     * this provider.
     */
    private Provider<TransferView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<UeTransferModel> model;
    /**
     * Cached with DoubleCheck, so each component hands out exactly one presenter across all
     * inject() calls.
     */
    private Provider<UeTransferPresenter> presenter;

    /**
     * Private; construction goes through Builder.build() and its presence checks.
     */
    private UeTransferComponent(com.jess.arms.di.component.AppComponent appComponent, TransferView view) {
        initialize(appComponent, view);
    }

    public static UeTransferComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory stores the provider it is given: repositoryManager before
     * the model, and model, module and errorHandler before the presenter. Otherwise a field would
     * still be null when it is passed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, TransferView view) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        // The model factory is deferred until first use, and the resulting model is reused
        // afterwards.
        this.model = DoubleCheck.provider(UeTransferModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // A raw (Provider) cast drops model's generic type for this call; the unchecked warning is
        // suppressed on the method.
        this.presenter = DoubleCheck.provider(UeTransferPresenterFactory.create((Provider) model, module, errorHandler));

    }

    private UeTransferActivity injectPresenter(UeTransferActivity instance) {
        // The first presenter.get() creates the presenter; every later injection receives that
        // same object.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(UeTransferActivity ueTransferActivity) {
        injectPresenter(ueTransferActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Not cached: repositoryManager() runs on each get(), and a null result throws NullPointerException.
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
         * The same null check applies to rxErrorHandler(), and nothing is cached here either.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements UeTransferComponent2.Builder {
        private TransferView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public UeTransferComponent2 build() {
            // Checks the view first, then the AppComponent, throwing IllegalStateException naming
            // the first one missing.
            Preconditions.checkBuilderRequirement(this.module, TransferView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            return new UeTransferComponent(appComponent, module);
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null is rejected at once; calling again replaces the stored AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setView(TransferView module) {
            // The view goes into the module field. Null fails immediately, and the latest value
            // wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
