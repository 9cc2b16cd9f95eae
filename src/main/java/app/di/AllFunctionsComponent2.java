/*
 * Builds the object graph that gives AllFunctionsActivity its presenter. The Builder collects a
 * HomeView and an AppComponent, and build() passes them to the private constructor, which wires
 * the providers in initialize(). The repository manager and the error handler are read from the
 * AppComponent through small adapter providers. The view is wrapped as a fixed instance, and the
 * model and presenter are each created on first use and then cached. inject() asks the presenter
 * provider for its instance and hands it to the activity's base-class injector.
 */
package app.di;

import com.dalrevel.cn.mvp.model.AllFunctionsModel;
import com.dalrevel.cn.mvp.model.AllFunctionsModel_Factory;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenter;
import com.dalrevel.cn.mvp.presenter.AllFunctionsPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.AllFunctionsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.HomeView;

public final class AllFunctionsComponent2 implements AllFunctionsComponent {
    /**
     * Constant provider around the HomeView given to the Builder: every get() returns that same
     * object, and the presenter factory receives this provider rather than the view itself.
     */
    private Provider<HomeView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<AllFunctionsModel> model;
    /**
     * Wrapped in DoubleCheck, so the first get() creates the presenter and every later get() on
     * this component returns the same instance. For example, two inject() calls on one component
     * receive one shared presenter.
     */
    private Provider<AllFunctionsPresenter> presenter;

    /**
     * Private, so instances come only from Builder.build(), which has already checked both
     * arguments.
     */
    private AllFunctionsComponent2(com.jess.arms.di.component.AppComponent appComponent, HomeView view) {
        initialize(appComponent, view);
    }

    public static AllFunctionsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The factories capture the provider fields when called. So repositoryManager is set before model,
     * and all three inputs before presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, HomeView view) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        this.model = DoubleCheck.provider(AllFunctionsModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(view);

        this.errorHandler = new ErrorHandlerProvider(appComponent);

        // The raw (Provider) cast drops the generic type of model when it is passed to the
        // factory, and the @SuppressWarnings on initialize hides the unchecked warning that
        // results.
        this.presenter = DoubleCheck.provider(AllFunctionsPresenterFactory.create((Provider) model, module, errorHandler));

    }

    private AllFunctionsActivity injectPresenter(AllFunctionsActivity instance) {
        // The first presenter.get() creates the presenter and caches it. Later calls, from this or
        // another inject(), return that instance unchanged.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(AllFunctionsActivity allFunctionsActivity) {
        injectPresenter(allFunctionsActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Reads repositoryManager() on each call. A null result throws NullPointerException with the message
         * below.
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
         * Like the repository adapter, this fetches rxErrorHandler() again on every call, with no
         * caching, and turns a null result into a NullPointerException.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements AllFunctionsComponent.Builder {
        private HomeView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public AllFunctionsComponent build() {
            // Throws IllegalStateException naming HomeView if setModule was never called. The view
            // is checked before the AppComponent, so a builder missing both reports the view.
            Preconditions.checkBuilderRequirement(this.module, HomeView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each build() creates a separate component with its own cached model and presenter.
            return new AllFunctionsComponent2(appComponent, module);
        }

        @Override
        public Builder setModule(HomeView module) {
            // Null is rejected at once with NullPointerException, so build() can only meet a
            // missing view, never a null one. A second call replaces the first view.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
