/*
 * Wires SplashActivity to a SplashPresenter. The builder accepts an AdvertisingView and the
 * AppComponent, and build() validates both. The component's initialize then chains the
 * AppComponent's IRepositoryManager into a SplashModel and combines the model, the AdvertisingView
 * and the AppComponent's RxErrorHandler in the presenter factory. inject pulls the presenter from
 * a caching provider and sets it on the activity.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.AdvertisingView;
import com.dalrevel.cn.mvp.model.SplashModel;
import com.dalrevel.cn.mvp.model.SplashModel_Factory;
import com.dalrevel.cn.mvp.presenter.SplashPresenter;
import com.dalrevel.cn.mvp.presenter.SplashPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.SplashActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Re-queried from the AppComponent on each get(); the value is not held here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<SplashModel> modelProvider;

  private Provider<AdvertisingView> moduleProvider;

  private Provider<SplashPresenter> presenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Sets up providers only; the presenter factory line comes last because it reads the model, view
   * and error-handler fields at creation time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(SplashModel_Factory.create(repositoryManagerProvider));

    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // DoubleCheck caches the presenter, so one SplashPresenter is made per component; the raw cast
    // passes the model provider without a generic type check.
    this.presenterProvider =
        DoubleCheck.provider(
            SplashPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call builds the presenter, and later calls with the same component hand out that
   * instance.
   */
  private SplashActivity injectActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws NullPointerException if the AppComponent returns no repository manager.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements SplashComponent.Builder {
    private AdvertisingView module;

    private AppComponent appComponent;

    /**
     * A null view fails here with NullPointerException; repeated calls overwrite the stored view.
     */
    @Override
    public Builder module(AdvertisingView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Validation happens only here, so a builder can be filled in either order.
     */
    @Override
    public SplashComponent build() {
      Preconditions.checkBuilderRequirement(module, AdvertisingView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSplashComponent(this);
    }
  }
}
