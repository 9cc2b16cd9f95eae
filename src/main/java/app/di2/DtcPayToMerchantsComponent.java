/*
 * Injects the pay-to-merchant screen's presenter from an AppComponent and a DtcPayToMerchantsView
 * set on the Builder. Unlike a cached component, each inject call creates a new model on the app's
 * repository manager, a new presenter around it and the view, sets the app's error handler on that
 * presenter, and only then hands it to the activity. build refuses to run until both inputs are
 * set.
 */
package app.di2;

import com.dalrevel.cn.mvp.model.dtc.DtcPayToMerchantsModel_Factory;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPayToMerchantsPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPayToMerchantsPresenterInjector;
import com.dalrevel.cn.mvp.ui.activity.dtc.DtcPayToMerchantsActivity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import contract.DtcPayToMerchantsView;
import dagger.internal.Preconditions;

/**
 * Injector for the pay-to-merchant screen: a presenter over a DtcPayToMerchantsModel on the app's
 * repository manager, with the app's error handler.
 */
public final class DtcPayToMerchantsComponent {
    private final AppComponent appComponent;
    private final DtcPayToMerchantsView view;

    private DtcPayToMerchantsComponent(AppComponent appComponent, DtcPayToMerchantsView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DtcPayToMerchantsActivity activity) {
        // Nothing is cached: two inject calls create two separate models and presenters.
        DtcPayToMerchantsPresenter presenter = new DtcPayToMerchantsPresenter(
                DtcPayToMerchantsModel_Factory.newInstance(appComponent.repositoryManager()), view);
        // The error handler is set after construction but before the activity receives the
        // presenter, so it is in place for any later calls.
        DtcPayToMerchantsPresenterInjector.injectErrorHandler(presenter, appComponent.rxErrorHandler());
        // Stores the presenter in the activity's presenter field through the base activity's
        // members injector.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DtcPayToMerchantsView view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Sets the view passed to the presenter; null is rejected here.
         */
        public Builder dtcPayToMerchantsModule(DtcPayToMerchantsView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DtcPayToMerchantsComponent build() {
            // Throws IllegalStateException if either setter was skipped.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, DtcPayToMerchantsView.class);
            return new DtcPayToMerchantsComponent(appComponent, view);
        }
    }
}
