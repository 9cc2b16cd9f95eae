/*
 * Supplies SellBarterFuturesActivity with its presenter by implementing
 * SellBarterFuturesComponent2. The nested builder collects a BarterAccountView through
 * sellBarterFuturesModule and an AppComponent, and build() checks both and constructs this class.
 * initialize links the providers in dependency order: the repository manager from the AppComponent
 * backs a cached SellBarterFuturesModel. The model, the view and the RxErrorHandler back a cached
 * presenter, and inject writes that presenter into the activity.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.SellBarterFuturesModel;
import com.dalrevel.cn.mvp.model.barter.SellBarterFuturesModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterFuturesPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterFuturesActivity;

import app.barter.contract.BarterAccountView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.SellBarterFuturesPresenterFactory;

public final class SellBarterFuturesComponent implements SellBarterFuturesComponent2 {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Cached with DoubleCheck, so the presenter factory sees one model instance per component.
   */
  private Provider<SellBarterFuturesModel> sellBarterFuturesModelProvider;

  private Provider<BarterAccountView> sellBarterFuturesModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Memoized: the presenter is created on the first get() and shared by every later inject on this
   * component.
   */
  private Provider<SellBarterFuturesPresenter> sellBarterFuturesPresenterProvider;

  private SellBarterFuturesComponent(AppComponent appComponentParam, BarterAccountView sellBarterFuturesModuleParam) {
    initialize(appComponentParam, sellBarterFuturesModuleParam);
  }

  public static SellBarterFuturesComponent2.SellBarterFuturesComponentBuilder builder() {
    return new DaggerSellBarterFuturesComponentBuilder();
  }

  /**
   * Each factory call keeps the provider references it is given, so every field has to be assigned
   * before the factory that needs it; the presenter comes last. The raw Provider cast drops the
   * model provider's type argument, and this annotation suppresses the unchecked warning that
   * causes.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam,
      BarterAccountView sellBarterFuturesModuleParam) {
    this.repositoryManagerProvider = new SellBarterFuturesServiceProvider(appComponentParam);
    this.sellBarterFuturesModelProvider = DoubleCheck.provider(SellBarterFuturesModel_Factory.create(repositoryManagerProvider));
    this.sellBarterFuturesModule = InstanceFactory.create(sellBarterFuturesModuleParam);
    this.rxErrorHandlerProvider = new SellBarterFuturesRxErrorHandlerProvider(appComponentParam);
    this.sellBarterFuturesPresenterProvider = DoubleCheck.provider(SellBarterFuturesPresenterFactory.create((Provider) sellBarterFuturesModelProvider, sellBarterFuturesModule, rxErrorHandlerProvider));
  }

  /**
   * Relies on initialize having run in the constructor; each call hands the same memoized
   * presenter to the activity.
   */
  private SellBarterFuturesActivity injectActivity(SellBarterFuturesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, sellBarterFuturesPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SellBarterFuturesActivity sellBarterFuturesActivity) {
    injectActivity(sellBarterFuturesActivity);
  }

  private static final class DaggerSellBarterFuturesComponentBuilder implements SellBarterFuturesComponent2.SellBarterFuturesComponentBuilder {
    private AppComponent appComponent;

    private BarterAccountView sellBarterFuturesModule;

    /**
     * Throws IllegalStateException naming BarterAccountView or AppComponent if that input is
     * unset, checking the view first; build() returns the interface type, and repeated calls give
     * separate components.
     */
    @Override
    public SellBarterFuturesComponent2 build() {
      Preconditions.checkBuilderRequirement(sellBarterFuturesModule, BarterAccountView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SellBarterFuturesComponent(appComponent, sellBarterFuturesModule);
    }

    @Override
    public DaggerSellBarterFuturesComponentBuilder appComponent(AppComponent builderAppComponent) {
      // Fails immediately with NullPointerException on null; calling again replaces the previous
      // value.
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerSellBarterFuturesComponentBuilder sellBarterFuturesModule(
        BarterAccountView builderBarterAccountView) {
      this.sellBarterFuturesModule = Preconditions.checkNotNull(builderBarterAccountView);
      return this;
    }
  }

  private static class SellBarterFuturesServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    SellBarterFuturesServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up on every call without caching; a null repository manager throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SellBarterFuturesRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    SellBarterFuturesRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Error handler lookup follows the same rule: it runs on each get() and fails fast on null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
