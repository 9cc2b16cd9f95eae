/*
 * Builds the injection graph for UELoginActivity from an AppComponent and a UELoginView set on the
 * Builder. build checks that both were given, and initialize wires providers in dependency order:
 * the repository manager and error handler come from the AppComponent on each get, the view is
 * wrapped as a fixed instance, and the model and presenter are cached per component by
 * DoubleCheck. inject then hands the cached presenter to the activity, building the model and
 * presenter on the first call.
 */
package app.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.login.UELoginModel;
import com.dalrevel.cn.mvp.model.login.UELoginModel_Factory;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import contract.UELoginView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import presenter.factory.UELoginPresenterFactory;

/**
 * Connects UELoginActivity to its presenter, built from the login model, the view given to the
 * builder and the app-wide error handler.
 */
public final class DaggerLoginComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<UELoginModel> modelProvider;

  private Provider<UELoginView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<UELoginPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads appComponent.repositoryManager() each time get is called; only the model provider
    // wrapping it caches.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, created on the first get.
    this.modelProvider = DoubleCheck.provider(UELoginModel_Factory.create(repositoryManagerProvider));
    // The view given to the Builder becomes a provider that returns the same instance every time.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Also wrapped in DoubleCheck, so every inject call on this component receives the same
    // presenter, built once from the cached model, the view and the error handler.
    this.presenterProvider = DoubleCheck.provider(UELoginPresenterFactory.create(
        (Provider) modelProvider, viewProvider, rxErrorHandlerProvider));
  }

  public void inject(UELoginActivity activity) {
    // The first call builds the model and then the presenter; later calls reuse both.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  private static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent returns null, instead of
      // passing null into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UELoginView view;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at once, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder view(UELoginView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerLoginComponent build() {
      // Throws IllegalStateException if appComponent or view was never set, so a half-built
      // component cannot be created.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, UELoginView.class);
      return new DaggerLoginComponent(this);
    }
  }
}
