/*
 * Connects AvoidCloseToPayOpenAvtivity to an AvoidPresenter through Dagger providers. A caller
 * gets a Builder from builder(), sets the AppComponent and the AuthorizeView, and build() runs
 * initialize. initialize feeds the AppComponent's repository manager into the model, then passes
 * the model, the view and the error handler into the presenter. The model and the presenter are
 * cached per component instance, so every inject call on one component hands over the same
 * presenter.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.AuthorizeView;

import com.dalrevel.cn.mvp.model.AvoidModel;
import com.dalrevel.cn.mvp.model.AvoidModel_Factory;
import com.dalrevel.cn.mvp.presenter.AvoidPresenter;
import com.dalrevel.cn.mvp.presenter.AvoidPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.AvoidCloseToPayOpenAvtivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvoidCloseToPayComponentImpl implements AvoidCloseToPayComponent {
  private Provider<AuthorizeView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<AvoidModel> model;
  private Provider<AvoidPresenter> presenter;

  /**
   * Private, so instances come only through Builder.build(), which has already checked that both
   * arguments are non-null.
   */
  private AvoidCloseToPayComponentImpl(AppComponent appComponent, AuthorizeView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static AvoidCloseToPayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: model, view and errorHandlerProvider must be assigned before the presenter
   * line, otherwise AvoidPresenterFactory.create would capture a null provider.
   */
  private void initialize(final AppComponent appComponent, final AuthorizeView viewParam) {
    // Not cached: each ServiceProvider.get() asks appComponent for the repository manager again.
    this.serviceProvider = new ServiceProvider(appComponent);
    this.model = DoubleCheck
        .provider(AvoidModel_Factory.create(serviceProvider));

    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(AvoidPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private AvoidCloseToPayOpenAvtivity injectAvoidCloseToPayOpenAvtivity(AvoidCloseToPayOpenAvtivity instance) {
    // The first injection makes presenter.get() build the presenter, and with it the model; later
    // injections get the cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(AvoidCloseToPayOpenAvtivity activity) {
    injectAvoidCloseToPayOpenAvtivity(activity);
  }

  private static final class Builder implements AvoidCloseToPayComponent.Builder {
    private AuthorizeView view;

    private AppComponent appComponent;

    @Override
    public AvoidCloseToPayComponent build() {
      // A missing field fails here with IllegalStateException; view is checked first, so if both
      // are missing the error names AuthorizeView.
      Preconditions.checkBuilderRequirement(view, AuthorizeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AvoidCloseToPayComponentImpl(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // Null is rejected with NullPointerException at set time, not in build(). Calling the setter
      // again overwrites the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(AuthorizeView view) {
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
      // A null from appComponent becomes a NullPointerException with this message, so the model
      // factory never receives a null manager.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
