/*
 * Wires BarterUserHomeActivity to its presenter by implementing BarterUserHomeComponent2.
 * builder() hands out the nested builder, which must receive a MyYhtView and an AppComponent
 * before build() creates the component. The constructor runs initialize, which chains the
 * providers in order: the repository manager from the AppComponent, a cached BarterUserHomeModel,
 * the view instance, the RxErrorHandler and a cached presenter. inject only reads the finished
 * presenter provider, so it can be called only after build() has returned.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.BarterUserHomeModel;
import com.dalrevel.cn.mvp.model.barter.BarterUserHomeModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.BarterUserHomePresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterUserHomeActivity;

import app.barter.contract.MyYhtView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.BarterUserHomePresenterFactory;

public final class BarterUserHomeComponent implements BarterUserHomeComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BarterUserHomeModel> barterUserHomeModelProvider;

  private Provider<MyYhtView> barterUserHomeModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * DoubleCheck makes this memoized: the first get() builds the presenter and later calls on the
   * same component return it, while a new component starts fresh.
   */
  private Provider<BarterUserHomePresenter> barterUserHomePresenterProvider;

  private BarterUserHomeComponent(AppComponent appComponentParam, MyYhtView barterUserHomeModuleParam) {
    initialize(appComponentParam, barterUserHomeModuleParam);
  }

  public static BarterUserHomeComponent2.BarterUserHomeComponentBuilder builder() {
    return new DaggerBarterUserHomeComponentBuilder();
  }

  /**
   * Each create call takes the provider fields assigned before it, so the repository provider has
   * to exist before the model, and the model, view and error handler providers before the
   * presenter; reordering would pass null providers. The raw Provider cast drops the model
   * provider's type argument for the factory call, and this annotation silences the resulting
   * unchecked warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam, MyYhtView barterUserHomeModuleParam) {
    this.repositoryManagerProvider = new BarterUserHomeServiceProvider(appComponentParam);
    this.barterUserHomeModelProvider = DoubleCheck.provider(BarterUserHomeModel_Factory.create(repositoryManagerProvider));
    this.barterUserHomeModule = InstanceFactory.create(barterUserHomeModuleParam);
    this.rxErrorHandlerProvider = new BarterUserHomeRxErrorHandlerProvider(appComponentParam);
    this.barterUserHomePresenterProvider = DoubleCheck.provider(BarterUserHomePresenterFactory.create((Provider) barterUserHomeModelProvider, barterUserHomeModule, rxErrorHandlerProvider));
  }

  /**
   * Every activity injected through one component receives the same cached presenter.
   */
  private BarterUserHomeActivity injectActivity(BarterUserHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, barterUserHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BarterUserHomeActivity barterUserHomeActivity) {
    injectActivity(barterUserHomeActivity);
  }

  private static final class DaggerBarterUserHomeComponentBuilder implements BarterUserHomeComponent2.BarterUserHomeComponentBuilder {
    private AppComponent appComponent;

    private MyYhtView barterUserHomeModule;

    /**
     * Fails with IllegalStateException naming the missing type when a setter was skipped, checking
     * the view first; the fields are not reset, so a second build() gives another component with
     * its own presenter.
     */
    @Override
    public BarterUserHomeComponent2 build() {
      Preconditions.checkBuilderRequirement(barterUserHomeModule, MyYhtView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BarterUserHomeComponent(appComponent, barterUserHomeModule);
    }

    @Override
    public DaggerBarterUserHomeComponentBuilder appComponent(AppComponent builderAppComponent) {
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerBarterUserHomeComponentBuilder barterUserHomeModule(
        MyYhtView builderMyYhtView) {
      // A null view is rejected here with NullPointerException; calling the setter again replaces
      // the earlier value.
      this.barterUserHomeModule = Preconditions.checkNotNull(builderMyYhtView);
      return this;
    }
  }

  private static class BarterUserHomeServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    BarterUserHomeServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries the AppComponent on each call without caching; a null repository manager throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BarterUserHomeRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    BarterUserHomeRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Like the repository provider, this fetches the error handler each time and fails fast on
      // null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
