/*
 * Provides RestoreLocalWalletActivity with a RestoreLocalWalletPresenter assembled through Dagger
 * providers. The caller obtains a Builder, sets the AppComponent and a SimpleView, and calls
 * build(). Construction runs initialize, which turns the AppComponent's repository manager into a
 * cached RestoreLocalWalletModel, then combines model, view and error handler into a cached
 * presenter. inject later pulls that presenter and passes it to the base activity's members
 * injector.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.SimpleView;

import com.dalrevel.cn.mvp.model.RestoreLocalWalletModel;
import com.dalrevel.cn.mvp.model.RestoreLocalWalletModel_Factory;
import com.dalrevel.cn.mvp.presenter.RestoreLocalWalletPresenter;
import com.dalrevel.cn.mvp.presenter.RestoreLocalWalletPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.RestoreLocalWalletActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RestoreLocalWalletComponentImpl implements RestoreLocalWalletComponent {
  /**
   * Holds the builder's SimpleView as a constant provider; it is shared with the presenter
   * factory.
   */
  private Provider<SimpleView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<RestoreLocalWalletModel> model;
  private Provider<RestoreLocalWalletPresenter> presenter;

  /**
   * Private; Builder.build() is the only caller and has already rejected null inputs.
   */
  private RestoreLocalWalletComponentImpl(AppComponent appComponent, SimpleView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static RestoreLocalWalletComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The steps must stay in this order, since the presenter factory is given the model, view and
   * errorHandlerProvider fields and those must not be null yet.
   */
  private void initialize(final AppComponent appComponent, final SimpleView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    // DoubleCheck caches the model, so one component never creates more than one
    // RestoreLocalWalletModel.
    this.model = DoubleCheck
        .provider(RestoreLocalWalletModel_Factory.create(serviceProvider));

    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(RestoreLocalWalletPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private RestoreLocalWalletActivity injectActivity(RestoreLocalWalletActivity instance) {
    // presenter.get() builds on first use and then returns the stored instance, so repeated
    // injections share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(RestoreLocalWalletActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements RestoreLocalWalletComponent.Builder {
    private SimpleView view;

    private AppComponent appComponent;

    @Override
    public RestoreLocalWalletComponent build() {
      // Missing inputs surface here as IllegalStateException; the SimpleView is checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(view, SimpleView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RestoreLocalWalletComponentImpl(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null with NullPointerException at call time; the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(SimpleView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // No caching happens at this level; every get() calls appComponent.repositoryManager() and
      // rejects a null result with NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Delegates to appComponent.rxErrorHandler() on each call and turns a null result into
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
