/*
 * Gives SellBarterTokenActivity its SellBarterTokenPresenter. The builder takes an HhlView through
 * sellBarterTokenModule plus an AppComponent, and build() refuses to proceed until both are
 * present. initialize then chains the providers: the repository manager from the AppComponent
 * yields a cached SellBarterTokenModel. That model, the HhlView and the RxErrorHandler yield a
 * cached presenter, which inject sets on the activity.
 */
package app.barter.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.barter.SellBarterTokenModel;
import com.dalrevel.cn.mvp.model.barter.SellBarterTokenModel_Factory;
import com.dalrevel.cn.mvp.presenter.barter.SellBarterTokenPresenter;
import com.dalrevel.cn.mvp.ui.activity.barter.SellBarterTokenActivity;

import app.barter.contract.HhlView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.presenter.SellBarterTokenPresenterFactory;

public final class DaggerSellBarterTokenComponent implements SellBarterTokenComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SellBarterTokenModel> sellBarterTokenModelProvider;

  /**
   * Wraps the builder's HhlView so it can be handed around as a Provider; get() always returns
   * that one view.
   */
  private Provider<HhlView> sellBarterTokenModule;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * DoubleCheck memoizes the presenter, so it is built once per component.
   */
  private Provider<SellBarterTokenPresenter> sellBarterTokenPresenterProvider;

  private DaggerSellBarterTokenComponent(AppComponent appComponentParam, HhlView sellBarterTokenModuleParam) {
    initialize(appComponentParam, sellBarterTokenModuleParam);
  }

  public static SellBarterTokenComponent.SellBarterTokenComponentBuilder builder() {
    return new DaggerSellBarterTokenComponentBuilder();
  }

  /**
   * The line order follows the dependencies, because each factory call captures the providers
   * already assigned and the presenter needs all three before it. The raw Provider cast lets the
   * model provider through to the presenter factory, and this annotation hides the unchecked
   * warning from that.
   */
  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam, HhlView sellBarterTokenModuleParam) {
    this.repositoryManagerProvider = new SellBarterTokenServiceProvider(appComponentParam);
    this.sellBarterTokenModelProvider = DoubleCheck.provider(SellBarterTokenModel_Factory.create(repositoryManagerProvider));
    this.sellBarterTokenModule = InstanceFactory.create(sellBarterTokenModuleParam);
    this.rxErrorHandlerProvider = new SellBarterTokenRxErrorHandlerProvider(appComponentParam);
    this.sellBarterTokenPresenterProvider = DoubleCheck.provider(SellBarterTokenPresenterFactory.create((Provider) sellBarterTokenModelProvider, sellBarterTokenModule, rxErrorHandlerProvider));
  }

  /**
   * Reads the cached presenter, so repeated injections through this component reuse one instance.
   */
  private SellBarterTokenActivity injectActivity(SellBarterTokenActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, sellBarterTokenPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SellBarterTokenActivity sellBarterTokenActivity) {
    injectActivity(sellBarterTokenActivity);
  }

  private static final class DaggerSellBarterTokenComponentBuilder implements SellBarterTokenComponent.SellBarterTokenComponentBuilder {
    private AppComponent appComponent;

    private HhlView sellBarterTokenModule;

    /**
     * A skipped setter makes this throw IllegalStateException naming the missing type, checking
     * HhlView before AppComponent. Fields are kept after building, so build() can be repeated.
     */
    @Override
    public SellBarterTokenComponent build() {
      Preconditions.checkBuilderRequirement(sellBarterTokenModule, HhlView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSellBarterTokenComponent(appComponent, sellBarterTokenModule);
    }

    @Override
    public DaggerSellBarterTokenComponentBuilder appComponent(AppComponent builderAppComponent) {
      // Throws NullPointerException immediately on null; a later call replaces the stored
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(builderAppComponent);
      return this;
    }

    @Override
    public DaggerSellBarterTokenComponentBuilder sellBarterTokenModule(
        HhlView builderHhlView) {
      this.sellBarterTokenModule = Preconditions.checkNotNull(builderHhlView);
      return this;
    }
  }

  private static class SellBarterTokenServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    SellBarterTokenServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The AppComponent is asked on every get(), and a null repository manager fails with
      // NullPointerException and this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SellBarterTokenRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    SellBarterTokenRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same as above for the error handler: fetched each time, and an error on null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
