/*
 * Wires UeMeFragment to a UeMePresenter. The Builder collects an AllFunctionView and the
 * AppComponent. initialize connects the repository manager to a cached UeMeModel, and the model,
 * view and error handler to a cached UeMePresenter. inject then stores that presenter in the
 * fragment. Every fragment injected by the same component receives the same presenter.
 */
package app.di.component;

import app.mvp.contract.AllFunctionView;
import app.ui.fragment.UeMeFragment;
import app.di.presenter2.UeMePresenterFactory;
import com.dalrevel.cn.mvp.model.fragment.UeMeModel;
import com.dalrevel.cn.mvp.model.fragment.UeMeModel_Factory;
import com.dalrevel.cn.mvp.presenter.fragment.UeMePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.base.BaseLazyLoadFragment_MembersInjector;
import com.jess.arms.base.Unused;
import base.BaseMvpFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Covers the unchecked raw Provider cast passed to UeMePresenterFactory.
 */
@SuppressWarnings("unchecked")
public final class DaggerUeMeComponent implements UeMeComponent {
    private Provider<IRepositoryManager> appServiceProvider;

    private Provider<UeMeModel> modelProvider;

    private Provider<AllFunctionView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Holds the DoubleCheck provider, one presenter per component.
     */
    private Provider<UeMePresenter> presenterProvider;

    /**
     * Private; Builder.build is the only caller and has checked both arguments.
     */
    private DaggerUeMeComponent(AppComponent appComponent, AllFunctionView view)  {
        initialize(appComponent, view);
    }

    public static UeMeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Statements follow dependency order so no factory captures a field that is still null.
     */
    private void initialize(final AppComponent appComponent, final AllFunctionView view) {

        this.appServiceProvider =
                new AppServiceProvider(appComponent);

        // Caches the UeMeModel after its first construction.
        this.modelProvider =
                DoubleCheck.provider(
                        UeMeModel_Factory.create(appServiceProvider));

        // Returns the builder's AllFunctionView unchanged on every get.
        this.viewProvider =
                InstanceFactory.create(view);

        this.rxErrorHandlerProvider =
                new ErrorHandlerProvider(appComponent);

        // The first get creates the presenter; later gets reuse it.
        this.presenterProvider =
                DoubleCheck.provider(
                        UeMePresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * DoubleCheck makes both get calls return one presenter for the two fields; Unused is new per
     * call.
     */
    private UeMeFragment injectUeMeFragment(UeMeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new Unused());
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(UeMeFragment fragment) {
        injectUeMeFragment(fragment);
    }

    private static final class Builder implements UeMeComponent.Builder {
        private AllFunctionView view;

        private AppComponent appComponent;

        @Override
        public UeMeComponent build() {
            // Missing inputs throw IllegalStateException, view first: with neither set, the error
            // names AllFunctionView.
            Preconditions.checkBuilderRequirement(view, AllFunctionView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerUeMeComponent(appComponent, view);
        }

        @Override
        public Builder view(AllFunctionView view) {
            // Null is refused with NullPointerException; the latest value is kept.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Returns this; null throws NullPointerException.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the AppComponent's repositoryManager() method to a Provider.
     */
    private static class AppServiceProvider implements Provider<IRepositoryManager> {
        /**
         * Retained so every get queries the component afresh.
         */
        private final AppComponent appComponent;

        AppServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Calls repositoryManager() on every get and stores nothing; null throws
            // NullPointerException with this message.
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
            // Same delegation and null check for rxErrorHandler().
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
