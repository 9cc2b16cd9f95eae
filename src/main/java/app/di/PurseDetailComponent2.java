/*
 * Connects PurseDetailActivity to its presenter, using a PurseHistoryView and an AppComponent
 * supplied through the Builder's view() and appComponent(). build() verifies both and calls the
 * private constructor, and initialize() chains the providers. AppComponent-backed adapters supply
 * the repository manager and the error handler on each call, while DoubleCheck keeps a single
 * model and presenter per component. inject() fetches that presenter and passes it, with the
 * activity, to the base-activity injector.
 */
package app.di;

import com.dalrevel.cn.mvp.model.PurseDetailModel;
import com.dalrevel.cn.mvp.model.PurseDetailModel_Factory;
import com.dalrevel.cn.mvp.presenter.PurseDetailPresenter;
import com.dalrevel.cn.mvp.presenter.PurseDetailPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.PurseDetailActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.view.PurseHistoryView;

/**
 * 钱包详情 PurseDetailComponent2
 */
public final class PurseDetailComponent2 implements PurseDetailComponent {
    /**
     * Constant provider around the PurseHistoryView set through view(); its get() always returns
     * that object.
     */
    private Provider<PurseHistoryView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<RxErrorHandler> errorHandler;
    private Provider<PurseDetailModel> model;
    /**
     * One presenter per component: created on the first get() and returned unchanged afterwards.
     */
    private Provider<PurseDetailPresenter> presenter;

    /**
     * Private; the two parameters arrive from Builder.build() already checked for presence.
     */
    private PurseDetailComponent2(com.jess.arms.di.component.AppComponent purseDetailAppComponent, PurseHistoryView purseDetailView) {
        initialize(purseDetailAppComponent, purseDetailView);
    }

    public static PurseDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: factories keep the provider objects they receive. So repositoryManager comes before
     * model, and model, module and errorHandler come before presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent purseDetailAppComponent, PurseHistoryView purseDetailView) {

        this.repositoryManager = new ApiServiceProvider(purseDetailAppComponent);

        // Lazy and cached: the model factory is first invoked only when something asks for the
        // model.
        this.model = DoubleCheck.provider(PurseDetailModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(purseDetailView);

        this.errorHandler = new ErrorHandlerProvider(purseDetailAppComponent);

        // model is passed with a raw (Provider) cast that discards its generic type; the unchecked
        // warning this produces is suppressed on initialize.
        this.presenter = DoubleCheck.provider(PurseDetailPresenterFactory.create((Provider) model, module, errorHandler));

    }

    private PurseDetailActivity injectPresenter(PurseDetailActivity instance) {
        // presenter.get() returns the cached instance after the first call, so repeated injection
        // reuses one presenter.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(PurseDetailActivity purseDetailActivity) {
        injectPresenter(purseDetailActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Calls repositoryManager() on every get(). A null result throws NullPointerException with this message.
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
         * Reads rxErrorHandler() on each get() with no caching, and throws NullPointerException if
         * it returns null.
         */
        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements PurseDetailComponent.Builder {
        private PurseHistoryView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public PurseDetailComponent build() {
            // The view is checked first, so a builder missing both inputs throws
            // IllegalStateException naming PurseHistoryView.
            Preconditions.checkBuilderRequirement(this.module, PurseHistoryView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // A new component per build(), each holding its own model and presenter.
            return new PurseDetailComponent2(appComponent, module);
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null causes an immediate NullPointerException; calling again replaces the
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(PurseHistoryView module) {
            // The view is stored in the module field. Null is refused immediately, and the last
            // value set wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
