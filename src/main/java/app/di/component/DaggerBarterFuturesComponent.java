/*
 * Wires the BarterFuturesFragment screen. The Builder collects a FuturesRecordView and the
 * AppComponent. initialize chains providers from the repository manager to BarterFuturesModel, and
 * from the model, view and RxErrorHandler to BarterFuturesPresenter. inject then writes that
 * presenter into the fragment. Model and presenter are memoized per component, so all fragments
 * injected through one component share them.
 */
package app.di.component;

import app.mvp.contract.FuturesRecordView;
import app.ui.fragment.BarterFuturesFragment;
import app.di.presenter2.BarterFuturesPresenterFactory;
import com.dalrevel.cn.mvp.model.fragment.BarterFuturesModel;
import com.dalrevel.cn.mvp.model.fragment.BarterFuturesModel_Factory;
import com.dalrevel.cn.mvp.presenter.fragment.BarterFuturesPresenter;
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
 * Needed because modelProvider is passed to the presenter factory as a raw Provider.
 */
@SuppressWarnings("unchecked")
public final class DaggerBarterFuturesComponent implements BarterFuturesComponent {
    private Provider<IRepositoryManager> appServiceProvider;

    private Provider<BarterFuturesModel> modelProvider;

    private Provider<FuturesRecordView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<BarterFuturesPresenter> presenterProvider;

    /**
     * Reachable only through Builder.build, which has already rejected missing or null inputs.
     */
    private DaggerBarterFuturesComponent(AppComponent appComponent, FuturesRecordView view)  {
        initialize(appComponent, view);
    }

    public static BarterFuturesComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. The model and presenter factories read these
     * fields when they are created, so reordering would hand them null.
     */
    private void initialize(final AppComponent appComponent, final FuturesRecordView view) {

        this.appServiceProvider =
                new AppServiceProvider(appComponent);

        this.modelProvider =
                DoubleCheck.provider(
                        BarterFuturesModel_Factory.create(appServiceProvider));

        // Returns the very view given to the builder on every get.
        this.viewProvider =
                InstanceFactory.create(view);

        this.rxErrorHandlerProvider =
                new ErrorHandlerProvider(appComponent);

        // DoubleCheck creates the presenter on the first get and returns that instance afterwards.
        this.presenterProvider =
                DoubleCheck.provider(
                        BarterFuturesPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Both presenter fields get the same instance because presenterProvider caches; a new Unused
     * is made on each call.
     */
    private BarterFuturesFragment injectBarterFuturesFragment(BarterFuturesFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        BaseLazyLoadFragment_MembersInjector.injectMUnused(instance, new Unused());
        BaseMvpFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(BarterFuturesFragment fragment) {
        injectBarterFuturesFragment(fragment);
    }

    private static final class Builder implements BarterFuturesComponent.Builder {
        private FuturesRecordView view;

        private AppComponent appComponent;

        @Override
        public BarterFuturesComponent build() {
            // An unset input throws IllegalStateException naming its type:
            // builder().view(v).build() with no appComponent fails on AppComponent.
            Preconditions.checkBuilderRequirement(view, FuturesRecordView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBarterFuturesComponent(appComponent, view);
        }

        @Override
        public Builder view(FuturesRecordView view) {
            // A null view throws NullPointerException immediately; a second call replaces the
            // first value.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the AppComponent's repositoryManager() method to a Provider.
     */
    private static class AppServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Asks appComponent each time and stores nothing; a null result throws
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
            // Same pass-through for the RxErrorHandler, with the same null check.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
