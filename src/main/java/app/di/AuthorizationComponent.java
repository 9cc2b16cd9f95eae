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
     * Each field is set exactly once in initialize(). The model and presenter are scoped to this
     * component.
     */
    private Provider<UserOpenView>
            module;
    private Provider<k5.j_2> apiService;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<AuthorizationModel> model;
    private Provider<AuthorizationPresenter> presenter;

    private AuthorizationComponent(e5.a_2 appComponent, UserOpenView view) {
        initialize(appComponent, view);
    }

    public static APPAuthorizationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order counts: factories keep the provider objects handed to them. So the presenter is
     * created from fields that are already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(e5.a_2 appComponent, UserOpenView view) {

        this.apiService = new ApiServiceProvider(appComponent);

        this.model = DoubleCheck.provider(AuthorizationModel_Factory.create(this.apiService));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // One presenter per component: DoubleCheck caches it on the first get(), and every
        // injected activity shares it.
        this.presenter = DoubleCheck.provider(AuthorizationPresenterFactory.create((Provider) model, module, errorHandler));

    }

    /**
     * Passes the activity and the cached presenter to c5.c_2.a, then returns the activity.
     */
    private APPAuthorizationActivity injectPresenter(APPAuthorizationActivity instance) {
        c5.c_2.a(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(APPAuthorizationActivity appAuthorizationActivity) {
        injectPresenter(appAuthorizationActivity);
    }

    private static class ApiServiceProvider implements Provider<k5.j_2> {
        private final e5.a_2 appComponent;

        ApiServiceProvider(e5.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Not memoised: h() is called on each get(), and null raises NullPointerException.
         */
        @Override
        public k5.j_2 get() {
            return Preconditions.checkNotNull(
                    appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final e5.a_2 appComponent;

        ErrorHandlerProvider(e5.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null. build() throws IllegalStateException if either value is unset, and
     * every build() gives a fresh component.
     */
    private static final class Builder implements APPAuthorizationComponent.Builder {
        private UserOpenView module;
        private e5.a_2 appComponent;

        @Override
        public APPAuthorizationComponent build() {
            Preconditions.checkBuilderRequirement(this.module, UserOpenView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, e5.a_2.class);
            return new AuthorizationComponent(appComponent, module);
        }

        @Override
        public Builder setAppComponent(e5.a_2 appComponent) {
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
