/*
 * Wires BarterProductDetailsActivity to a BarterProductDetailsPresenter. The nested builder
 * requires an AppComponent and a YhtView, set through barterProductDetailsModule, and build()
 * passes them to the constructor, which runs initialize. There the providers are chained: the
 * repository manager from the AppComponent drives a cached BarterProductDetailsModel. The model,
 * the YhtView and the RxErrorHandler then drive a cached presenter that inject assigns to the
 * activity. Each component owns its own providers, so two components never share a presenter or
 * model.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.BarterProductDetailsModel;
import com.dalrevel.cn.mvp.model.barter.BarterProductDetailsModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.BarterProductDetailsPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.BarterProductDetailsActivity;

import app.barter.contract.YhtView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.BarterProductDetailsPresenterFactory;

public final class DaggerBarterProductDetailsComponent implements BarterProductDetailsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * DoubleCheck caches the model, so all presenter creation on this component uses one model
   * instance.
   */
  private Provider<BarterProductDetailsModel> barterProductDetailsModelProvider;

  private Provider<YhtView> barterProductDetailsModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Also cached by DoubleCheck: the first get() creates the presenter and later gets return the
   * same object.
   */
  private Provider<BarterProductDetailsPresenter> barterProductDetailsPresenterProvider;

  private DaggerBarterProductDetailsComponent(AppComponent appComponentParam, YhtView barterProductDetailsModuleParam) {
    initialize(appComponentParam, barterProductDetailsModuleParam);
  }

  public static BarterProductDetailsComponent.BarterProductDetailsComponentBuilder builder() {
    return new DaggerBarterProductDetailsComponentBuilder();
  }

  /**
   * The presenter factory receives the provider objects themselves, so every field it needs has to
   * be assigned first; swapping lines would pass null. The cast to raw Provider passes the model
   * provider without its type argument, and this annotation suppresses the unchecked warning that
   * results.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam, YhtView barterProductDetailsModuleParam) {
    this.repositoryManagerProvider = new BarterProductDetailsServiceProvider(appComponentParam);
    this.barterProductDetailsModelProvider = DoubleCheck.provider(BarterProductDetailsModel_Factory.create(repositoryManagerProvider));
    this.barterProductDetailsModule = InstanceFactory.create(barterProductDetailsModuleParam);
    this.rxErrorHandlerProvider = new BarterProductDetailsRxErrorHandlerProvider(appComponentParam);
    this.barterProductDetailsPresenterProvider = DoubleCheck.provider(BarterProductDetailsPresenterFactory.create((Provider) barterProductDetailsModelProvider, barterProductDetailsModule, rxErrorHandlerProvider));
  }

  /**
   * Two activities injected through this component end up holding the same presenter.
   */
  private BarterProductDetailsActivity injectActivity(BarterProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, barterProductDetailsPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BarterProductDetailsActivity barterProductDetailsActivity) {
    injectActivity(barterProductDetailsActivity);
  }

  private static final class DaggerBarterProductDetailsComponentBuilder implements BarterProductDetailsComponent.BarterProductDetailsComponentBuilder {
    private AppComponent appComponent;

    private YhtView barterProductDetailsModule;

    /**
     * Throws IllegalStateException naming YhtView or AppComponent when one was never set, checking
     * YhtView first. The fields remain after building, so a second call makes an independent
     * component.
     */
    @Override
    public BarterProductDetailsComponent build() {
      Preconditions.checkBuilderRequirement(barterProductDetailsModule, YhtView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBarterProductDetailsComponent(appComponent, barterProductDetailsModule);
    }

    @Override
    public DaggerBarterProductDetailsComponentBuilder appComponent(AppComponent builderAppComponent) {
      // Rejects null right away with NullPointerException; calling this again overwrites the
      // earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerBarterProductDetailsComponentBuilder barterProductDetailsModule(
        YhtView builderYhtView) {
      // The YhtView is stored as given and later wrapped by InstanceFactory inside initialize.
      this.barterProductDetailsModule = Preconditions.checkNotNull(builderYhtView);
      return this;
    }
  }

  private static class BarterProductDetailsServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    BarterProductDetailsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Queries the AppComponent each time and throws NullPointerException with this message when
      // it returns null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BarterProductDetailsRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    BarterProductDetailsRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Follows the same rule for the error handler: no caching, and fail fast on null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
