/*
 * Connects a ShoppingActivity to its presenter. The app's repository manager feeds a cached
 * ShoppingModel, which is combined with the ShopHomeView given to the builder and the app's
 * RxErrorHandler to form a cached ShoppingPresenter. The builder needs both the AppComponent and
 * the view, set through shopHomeView(), before build(), and inject() follows. Providers are set up
 * once in the constructor, so repeated injections on one component share one model and one
 * presenter.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.ShoppingModel;
import com.dalrevel.cn.mvp.model.me.ShoppingModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.ShoppingPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.ShoppingActivity;

import contract.ShopHomeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.ShoppingPresenterFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShoppingComponent implements ShoppingComponent {
  private Provider<IRepositoryManager> dataManagerProvider;

  private Provider<ShoppingModel> modelProvider;

  private Provider<ShopHomeView> moduleProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<ShoppingPresenter> presenterProvider;

  private DaggerShoppingComponent(AppComponent appComponentParam, ShopHomeView modulParam) {

    initialize(appComponentParam, modulParam);

  }

  public static ShoppingComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final ShopHomeView modulParam) {
    this.dataManagerProvider = new RepositoryManagerProvider(appComponentParam);

    // DoubleCheck builds the model on first request and then reuses it for the rest of the
    // component's life.
    this.modelProvider = DoubleCheck.provider(ShoppingModel_Factory.create(dataManagerProvider));

    // Exposes the already null-checked view as a provider returning that same instance.
    this.moduleProvider = InstanceFactory.create(modulParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

    // Cached: injecting two activities with one component yields the identical presenter for both.
    this.presenterProvider = DoubleCheck.provider(ShoppingPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));

  }

  @Override
  public void inject(ShoppingActivity activityParam) {

    injectActivity(activityParam);

  }

  private ShoppingActivity injectActivity(ShoppingActivity instanceParam) {

    // The first get() here constructs the presenter and, through it, the cached model.
    BaseActivity_MembersInjector.injectMPresenter(instanceParam, presenterProvider.get());

    return instanceParam;

  }

  private static final class Builder implements ShoppingComponent.Builder {
    private AppComponent appComponent;

    private ShopHomeView shopHomeView;

    @Override
    public ShoppingComponent build() {
      // Build-time checks only, so setter order is irrelevant; a missing value throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(shopHomeView, ShopHomeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShoppingComponent(appComponent, shopHomeView);
    }

    @Override
    public Builder appComponent(AppComponent arg0) {
      this.appComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder shopHomeView(ShopHomeView arg0) {
      // Rejects null with NullPointerException right away; calling again replaces the earlier
      // view.
      this.shopHomeView = Preconditions.checkNotNull(arg0);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Delegates to the AppComponent on each call and throws NullPointerException with this
      // message on a null result.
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
      // Same null-checked delegation, for the error handler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
