/*
 * Wires the presenter for APPAuthorizationActivity from a UserOpenView and an AppComponent.
 * Builder.build() checks both inputs and calls the private constructor, whose initialize() creates
 * the providers in dependency order. The repository manager and the error handler come from the
 * AppComponent through adapter providers that fetch on each call, and the view is served as a
 * fixed instance. The model and the presenter are created lazily once and then reused. After
 * construction, inject() is the only public instance method.
 */
package app.di;

import com.dalrevel.cn.mvp.model.AuthorizationModel;
import com.dalrevel.cn.mvp.model.AuthorizationModel_Factory;
import com.dalrevel.cn.mvp.presenter.AuthorizationPresenter;
import com.dalrevel.cn.mvp.presenter.AuthorizationPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.APPAuthorizationActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.UserOpenView;

/**
 * 授权
 */
public final class AuthorizationComponent implements APPAuthorizationComponent {
    /**
     * Constant provider for the UserOpenView from the Builder; it is handed to the presenter
     * factory as a provider, not as the view object.
     */
    private Provider<UserOpenView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<AuthorizationModel> model;
    /**
     * DoubleCheck-wrapped, so one presenter exists per component, however many times inject() is
     * called.
     */
    private Provider<AuthorizationPresenter> presenter;

    /**
     * Reached only through Builder.build(), after both inputs have passed the null and presence
     * checks.
     */
    private AuthorizationComponent(com.jess.arms.di.component.AppComponent appComponent, UserOpenView view) {
        initialize(appComponent, view);
    }

    public static APPAuthorizationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The order is required because each factory keeps the provider object it is given.
     * repositoryManager must be assigned before the model factory receives it, and model, module
     * and errorHandler before the presenter factory; moving a line earlier would pass a still-null
     * field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, UserOpenView view) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        // DoubleCheck defers the factory until the model is first requested and then keeps that
        // single model for the life of this component.
        this.model = DoubleCheck.provider(AuthorizationModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // The raw cast on model loosens its generic type for the factory call; the method-level
        // @SuppressWarnings covers the unchecked conversion.
        this.presenter = DoubleCheck.provider(AuthorizationPresenterFactory.create((Provider) model, module, errorHandler));

    }

    /**
     * Passes the activity and the cached presenter to BaseActivity_MembersInjector.injectMPresenter, then returns the activity.
     */
    private APPAuthorizationActivity injectPresenter(APPAuthorizationActivity instance) {
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(APPAuthorizationActivity appAuthorizationActivity) {
        injectPresenter(appAuthorizationActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Not memoised: repositoryManager() is called on each get(), and null raises NullPointerException.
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

        @Override
        public RxErrorHandler get() {
            // Calls rxErrorHandler() on every get(), with no caching. A null result raises
            // NullPointerException with the shown message.
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements APPAuthorizationComponent.Builder {
        private UserOpenView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public APPAuthorizationComponent build() {
            // A missing view is reported first, as IllegalStateException naming UserOpenView; only
            // then is the AppComponent checked.
            Preconditions.checkBuilderRequirement(this.module, UserOpenView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // A fresh component per call, so two builds do not share a model or a presenter.
            return new AuthorizationComponent(appComponent, module);
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null fails here with NullPointerException rather than later in build(); calling the
            // setter again overwrites the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(UserOpenView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }
}
