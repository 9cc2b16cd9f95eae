/*
 * Assembles the presenter for BarterDetailsActivity. The nested builder gathers an AppComponent
 * and a BarterOrderView, and build() verifies both before the constructor calls initialize. That
 * method links the providers: the repository manager from the AppComponent feeds a cached model,
 * and the model, the view and the error handler feed a cached presenter. inject then places that
 * presenter on the activity.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.BarterDetailsModel;
import com.dalrevel.cn.mvp.model.barter.BarterDetailsModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.BarterDetailsPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterDetailsActivity;

import app.barter.contract.BarterOrderView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.BarterDetailsPresenterFactory;

public final class DaggerBarterDetailsComponent implements BarterDetailsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BarterDetailsModel> barterDetailsModelProvider;

  private Provider<BarterOrderView> barterDetailsModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Wrapped in DoubleCheck, so one presenter is built on first use and reused for the life of this
   * component.
   */
  private Provider<BarterDetailsPresenter> barterDetailsPresenterProvider;

  private DaggerBarterDetailsComponent(AppComponent appComponentParam, BarterOrderView barterDetailsModuleParam) {
    initialize(appComponentParam, barterDetailsModuleParam);
  }

  public static BarterDetailsComponent.BarterDetailsComponentBuilder builder() {
    return new DaggerBarterDetailsComponentBuilder();
  }

  /**
   * The assignments must stay in this order because each factory call captures the provider fields
   * already set; the presenter in particular depends on the three before it. The raw Provider cast
   * lets the typed model provider go to the factory, and this annotation hides the unchecked
   * warning that follows.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam, BarterOrderView barterDetailsModuleParam) {
    this.repositoryManagerProvider = new BarterDetailsServiceProvider(appComponentParam);
    this.barterDetailsModelProvider = DoubleCheck.provider(BarterDetailsModel_Factory.create(repositoryManagerProvider));
    this.barterDetailsModule = InstanceFactory.create(barterDetailsModuleParam);
    this.rxErrorHandlerProvider = new BarterDetailsRxErrorHandlerProvider(appComponentParam);
    this.barterDetailsPresenterProvider = DoubleCheck.provider(BarterDetailsPresenterFactory.create((Provider) barterDetailsModelProvider, barterDetailsModule, rxErrorHandlerProvider));
  }

  /**
   * get() returns the memoized presenter, so activities injected through the same component share
   * it.
   */
  private BarterDetailsActivity injectActivity(BarterDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, barterDetailsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BarterDetailsActivity barterDetailsActivity) {
    injectActivity(barterDetailsActivity);
  }

  private static final class DaggerBarterDetailsComponentBuilder implements BarterDetailsComponent.BarterDetailsComponentBuilder {
    private AppComponent appComponent;

    private BarterOrderView barterDetailsModule;

    /**
     * If either setter was skipped, this throws IllegalStateException naming BarterOrderView or
     * AppComponent, with the view checked first. Builder fields persist, so repeated calls yield
     * separate components from the same inputs.
     */
    @Override
    public BarterDetailsComponent build() {
      Preconditions.checkBuilderRequirement(barterDetailsModule, BarterOrderView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBarterDetailsComponent(appComponent, barterDetailsModule);
    }

    @Override
    public DaggerBarterDetailsComponentBuilder appComponent(AppComponent builderAppComponent) {
      // A null argument fails at once with NullPointerException instead of at build(); a later
      // call overwrites the value.
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerBarterDetailsComponentBuilder barterDetailsModule(
        BarterOrderView builderBarterOrderView) {
      this.barterDetailsModule = Preconditions.checkNotNull(builderBarterOrderView);
      return this;
    }
  }

  private static class BarterDetailsServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    BarterDetailsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Each call asks the AppComponent again; a null repository manager throws
      // NullPointerException with this message instead of reaching the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BarterDetailsRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    BarterDetailsRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same rule for the error handler: no caching here, and a null result fails immediately.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
