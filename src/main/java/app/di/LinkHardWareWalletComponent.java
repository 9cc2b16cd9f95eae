/*
 * Supplies LinkHardWareWalletActivity with its presenter, built from a BleDeviceView and an
 * AppComponent. The Builder checks that both were set, and the private constructor wires the
 * providers in initialize(). Only two providers reach the presenter factory here, the cached model
 * provider and the view provider; no RxErrorHandler is read from the AppComponent. The model and
 * the presenter are each created once per component and reused by every inject().
 */
package app.di;

import com.dalrevel.cn.mvp.model.LinkHardWareWalletModel;
import com.dalrevel.cn.mvp.model.LinkHardWareWalletModel_Factory;
import com.dalrevel.cn.mvp.presenter.LinkHardWareWalletPresenter;
import com.dalrevel.cn.mvp.presenter.LinkHardWareWalletPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.LinkHardWareWalletActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.view.BleDeviceView;

public final class LinkHardWareWalletComponent implements LinkHardWalletComponent {
    /**
     * Fixed-instance provider for the BleDeviceView from the Builder, passed to the presenter
     * factory as a provider.
     */
    private Provider<BleDeviceView>
            module;
    private Provider<com.jess.arms.integration.IRepositoryManager> repositoryManager;
    private Provider<LinkHardWareWalletModel> model;
    /**
     * DoubleCheck-wrapped, so every inject() on this component receives the same presenter.
     */
    private Provider<LinkHardWareWalletPresenter> presenter;

    /**
     * Only Builder.build() calls this, after both inputs are known to be present.
     */
    private LinkHardWareWalletComponent(com.jess.arms.di.component.AppComponent appComponent, BleDeviceView linkHardWareWalletModule) {
        initialize(appComponent, linkHardWareWalletModule);
    }

    public static LinkHardWalletComponent.Builder builder() {
        return new Builder();
    }

    /**
     * repositoryManager must be assigned before the model factory captures it, and model and module
     * before the presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, BleDeviceView linkHardWareWalletModule) {

        this.repositoryManager = new ApiServiceProvider(appComponent);

        this.model = DoubleCheck.provider(LinkHardWareWalletModel_Factory.create(this.repositoryManager));

        this.module = InstanceFactory.create(linkHardWareWalletModule);

        // The factory takes just the model and the view providers. The raw cast on model drops its
        // generic type, and the @SuppressWarnings on the method hides the unchecked warning.
        this.presenter = DoubleCheck.provider(LinkHardWareWalletPresenterFactory.create((Provider) model, module));

    }

    private LinkHardWareWalletActivity injectPresenter(LinkHardWareWalletActivity instance) {
        // The first presenter.get() builds and caches the presenter; the base-activity injector
        // then assigns it to the activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public void inject(LinkHardWareWalletActivity linkHardWareWalletActivity) {
        injectPresenter(linkHardWareWalletActivity);
    }

    private static class ApiServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApiServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * repositoryManager() is read on every get(), and a null result throws NullPointerException.
         */
        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements LinkHardWalletComponent.Builder {
        private BleDeviceView module;
        private com.jess.arms.di.component.AppComponent appComponent;

        @Override
        public LinkHardWalletComponent build() {
            // Throws IllegalStateException naming BleDeviceView when module() was never called;
            // the AppComponent is checked second.
            Preconditions.checkBuilderRequirement(this.module, BleDeviceView.class);
            Preconditions.checkBuilderRequirement(this.appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each call builds a new component, so separate builds never share a model or a
            // presenter.
            return new LinkHardWareWalletComponent(appComponent, module);
        }

        @Override
        public Builder module(BleDeviceView module) {
            // A null view is refused here with NullPointerException; calling again replaces the
            // stored view.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null is rejected at once; the last AppComponent set is the one build() uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
