/*
 * Produces the presenter for PurseManagerActivity from a PurseSelectView and an AppComponent. The
 * Builder gathers the two through setModule() and setAppComponent(), and build() checks both
 * before calling the private constructor. initialize() derives repository-manager and
 * error-handler providers from the AppComponent and wraps the view as a fixed provider. It then
 * stacks cached model and presenter providers on them. inject() takes the cached presenter and
 * assigns it to the activity.
 */
package app.di;

import com.dalrevel.cn.mvp.model.PurseManagerModel;
import com.dalrevel.cn.mvp.model.PurseManagerModel_Factory;
import com.dalrevel.cn.mvp.presenter.PurseManagerPresenter;
import com.dalrevel.cn.mvp.presenter.PurseManagerPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.PurseManagerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.PurseSelectView;

public final class PurseManagerComponent2 implements PurseManagerComponent {
    /**
     * Fixed-instance provider for the PurseSelectView; the presenter factory gets this provider,
     * not the view.
     */
    private Provider<PurseSelectView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<PurseManagerModel> model;
    /**
     * DoubleCheck-wrapped presenter: built once, on first request, and shared by every inject() on
     * this component.
     */
    private Provider<PurseManagerPresenter> presenter;

    /**
     * Only reachable from Builder.build(), after both inputs passed the presence checks.
     */
    private PurseManagerComponent2(com.jess.arms.di.component.AppComponent appComponent, PurseSelectView view) {
        initialize(appComponent, view);
    }

    public static PurseManagerComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each factory keeps the provider reference it receives. So repositoryManager has to be
     * assigned before the model line, and model, module and errorHandler before the presenter
     * line; reordering would pass null fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, PurseSelectView view) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        // The model is created the first time it is requested and cached from then on.
        this.model = DoubleCheck.provider(PurseManagerModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // The raw cast removes the generic type from model for this call, and
        // @SuppressWarnings("unchecked") hides the resulting warning.
        this.presenter = DoubleCheck.provider(PurseManagerPresenterFactory.create((Provider) model, module, errorHandler));

    }

    private PurseManagerActivity injectPresenter(PurseManagerActivity instance) {
        // The first presenter.get() creates and caches the presenter; later injections get the
        // same instance.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(PurseManagerActivity purseManagerActivity) {
        injectPresenter(purseManagerActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Every get() goes back to repositoryManager(), and a null result becomes a NullPointerException.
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
         * rxErrorHandler() is called on every get(); a null result raises NullPointerException
         * with the shown message.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements PurseManagerComponent.Builder {
        private PurseSelectView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public PurseManagerComponent build() {
            // The view is checked before the AppComponent, so IllegalStateException names
            // PurseSelectView when both are missing.
            Preconditions.checkBuilderRequirement(this.module, PurseSelectView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            return new PurseManagerComponent2(appComponent, module);
        }

        @Override
        public Builder setModule(PurseSelectView module) {
            // Null is refused immediately; a later call overwrites the stored view.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null raises NullPointerException here, and the most recent AppComponent is the one
            // built with.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
