/*
 * Gives WalletManagerActivity a WalletManagerPresenter built from Dagger providers. A Builder from
 * builder() takes the AppComponent and a WalletAddressView, and build() runs initialize.
 * initialize connects the AppComponent's repository manager to WalletManagerModel, then passes the
 * model, the view and the error handler to the presenter factory. The model and the presenter are
 * created lazily on the first inject and reused for any later inject on the same component.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.WalletAddressView;

import com.dalrevel.cn.mvp.model.WalletManagerModel;
import com.dalrevel.cn.mvp.model.WalletManagerModel_Factory;
import com.dalrevel.cn.mvp.presenter.WalletManagerPresenter;
import com.dalrevel.cn.mvp.presenter.WalletManagerPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.WalletManagerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WalletManagerComponentImpl implements WalletManagerComponent {
  private Provider<WalletAddressView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  /**
   * DoubleCheck ensures at most one WalletManagerModel per component, created on the first get().
   */
  private Provider<WalletManagerModel> model;
  private Provider<WalletManagerPresenter> presenter;

  /**
   * Private; use builder().setAppComponent(...).setView(...).build() to obtain an instance.
   */
  private WalletManagerComponentImpl(AppComponent appComponent, WalletAddressView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static WalletManagerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model, view and errorHandlerProvider lines must run before the presenter line, since the
   * presenter factory keeps references to those provider fields.
   */
  private void initialize(final AppComponent appComponent, final WalletAddressView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    this.model = DoubleCheck
        .provider(WalletManagerModel_Factory.create(serviceProvider));

    // A fixed provider that always yields the WalletAddressView given to the builder.
    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(WalletManagerPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private WalletManagerActivity injectActivity(WalletManagerActivity instance) {
    // Resolves the cached presenter: the first call constructs it along with its model, and later
    // calls return the same object.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(WalletManagerActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements WalletManagerComponent.Builder {
    private WalletAddressView view;

    private AppComponent appComponent;

    @Override
    public WalletManagerComponent build() {
      // Throws IllegalStateException for a missing view or AppComponent; the view is checked
      // first.
      Preconditions.checkBuilderRequirement(view, WalletAddressView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WalletManagerComponentImpl(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately; a second call replaces the stored
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setView(WalletAddressView view) {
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
      // Calls appComponent.repositoryManager() on each get() without caching and converts a null
      // result into NullPointerException.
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
      // Re-reads the error handler from appComponent each time and does not let null through.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
