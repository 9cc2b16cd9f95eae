/*
 * Provides BarterHomeActivity with its presenter. The builder must get a BarterHomeView and an
 * AppComponent, after which build() constructs the component and initialize links its providers.
 * The repository manager comes from the AppComponent and feeds a single cached BarterHomeModel.
 * That model, the view and the RxErrorHandler then feed a single cached presenter, which inject
 * writes into the activity.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.BarterHomeModel;
import com.dalrevel.cn.mvp.model.barter.BarterHomeModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.BarterHomePresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterHomeActivity;

import app.barter.contract.BarterHomeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.BarterHomePresenterFactory;

public final class DaggerBarterHomeComponent implements BarterHomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BarterHomeModel> barterHomeModelProvider;

  /**
   * Holds the BarterHomeView given to the builder, wrapped so it can be passed where a Provider is
   * expected; get() returns that same view each time.
   */
  private Provider<BarterHomeView> barterHomeModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized by DoubleCheck: built on the first get() and shared by every later injection through
   * this component.
   */
  private Provider<BarterHomePresenter> barterHomePresenterProvider;

  private DaggerBarterHomeComponent(AppComponent appComponentParam, BarterHomeView barterHomeModuleParam) {
    initialize(appComponentParam, barterHomeModuleParam);
  }

  public static BarterHomeComponent.BarterHomeComponentBuilder builder() {
    return new DaggerBarterHomeComponentBuilder();
  }

  /**
   * Each factory call captures provider fields set on earlier lines, so the order here is
   * required. The raw Provider cast strips the model provider's type argument for the presenter
   * factory, and this annotation suppresses the unchecked warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam, BarterHomeView barterHomeModuleParam) {
    this.repositoryManagerProvider = new BarterHomeServiceProvider(appComponentParam);
    this.barterHomeModelProvider = DoubleCheck.provider(BarterHomeModel_Factory.create(repositoryManagerProvider));
    this.barterHomeModule = InstanceFactory.create(barterHomeModuleParam);
    this.rxErrorHandlerProvider = new BarterHomeRxErrorHandlerProvider(appComponentParam);
    this.barterHomePresenterProvider = DoubleCheck.provider(BarterHomePresenterFactory.create((Provider) barterHomeModelProvider, barterHomeModule, rxErrorHandlerProvider));
  }

  /**
   * Works only on a component that build() returned, because the presenter provider is set up in
   * the constructor.
   */
  private BarterHomeActivity injectActivity(BarterHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, barterHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BarterHomeActivity barterHomeActivity) {
    injectActivity(barterHomeActivity);
  }

  private static final class DaggerBarterHomeComponentBuilder implements BarterHomeComponent.BarterHomeComponentBuilder {
    private AppComponent appComponent;

    private BarterHomeView barterHomeModule;

    /**
     * Throws IllegalStateException for whichever input is missing, testing the view before the
     * AppComponent; the builder keeps its fields, so build() can run again.
     */
    @Override
    public BarterHomeComponent build() {
      Preconditions.checkBuilderRequirement(barterHomeModule, BarterHomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBarterHomeComponent(appComponent, barterHomeModule);
    }

    @Override
    public DaggerBarterHomeComponentBuilder appComponent(AppComponent builderAppComponent) {
      // Null is rejected here with NullPointerException, and a repeated call replaces the previous
      // value.
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerBarterHomeComponentBuilder barterHomeModule(
        BarterHomeView builderBarterHomeView) {
      this.barterHomeModule = Preconditions.checkNotNull(builderBarterHomeView);
      return this;
    }
  }

  private static class BarterHomeServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    BarterHomeServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: the AppComponent is queried on each get(), and a null repository manager
      // throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BarterHomeRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    BarterHomeRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Mirrors the repository provider: the error handler is fetched on each call and a null
      // result fails fast.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
