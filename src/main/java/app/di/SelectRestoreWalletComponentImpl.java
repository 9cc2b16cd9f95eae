/*
 * Injects a SelectRestoreWalletPresenter into SelectRestoreWalletActivity. The AppComponent and a
 * RestoreWalletView enter through a Builder whose methods are named appComponent and module.
 * build() then wires the providers in initialize: the repository manager feeds
 * SelectRestoreWalletModel, and the model, view and error handler feed the presenter. The model
 * and the presenter are each created once per component instance, on the first inject call.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.RestoreWalletView;

import com.dalrevel.cn.mvp.model.SelectRestoreWalletModel;
import com.dalrevel.cn.mvp.model.SelectRestoreWalletModel_Factory;
import com.dalrevel.cn.mvp.presenter.SelectRestoreWalletPresenter;
import com.dalrevel.cn.mvp.presenter.SelectRestoreWalletPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.SelectRestoreWalletActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectRestoreWalletComponentImpl implements SelectRestoreWalletComponent {
  private Provider<RestoreWalletView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<SelectRestoreWalletModel> model;
  /**
   * Cached by DoubleCheck; the first get() builds the presenter, which pulls the model from its
   * own cached provider.
   */
  private Provider<SelectRestoreWalletPresenter> presenter;

  /**
   * Private; instances exist only after Builder.build() has validated both inputs.
   */
  private SelectRestoreWalletComponentImpl(AppComponent appComponent, RestoreWalletView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static SelectRestoreWalletComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is assigned last because SelectRestoreWalletPresenterFactory.create receives the
   * model, view and errorHandlerProvider fields, which would still be null if this order changed.
   */
  private void initialize(final AppComponent appComponent, final RestoreWalletView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    this.model = DoubleCheck
        .provider(SelectRestoreWalletModel_Factory.create(serviceProvider));

    // A constant provider: get() always returns this RestoreWalletView.
    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(SelectRestoreWalletPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private SelectRestoreWalletActivity injectActivity(SelectRestoreWalletActivity instance) {
    // On the first injection this triggers creation of the presenter and the model. Later
    // injections through the same component receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(SelectRestoreWalletActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements SelectRestoreWalletComponent.Builder {
    private RestoreWalletView view;

    private AppComponent appComponent;

    @Override
    public SelectRestoreWalletComponent build() {
      // If either input was not set, this throws IllegalStateException, with the view checked
      // before the AppComponent.
      Preconditions.checkBuilderRequirement(view, RestoreWalletView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SelectRestoreWalletComponentImpl(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails at once with NullPointerException rather than deep inside
      // initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(RestoreWalletView view) {
      // Stores the view for build(); calling again replaces it, and null is rejected.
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
      // Each call reaches back into appComponent, and a null manager becomes a
      // NullPointerException with the message shown.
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
      // Fetched afresh per get(); a null handler raises NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
