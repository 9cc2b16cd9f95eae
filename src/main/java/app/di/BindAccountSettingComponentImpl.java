/*
 * Supplies BindAccountSettingActivity with a BindAccountPresenter built through Dagger providers.
 * builder() returns a Builder that needs the AppComponent and a PlainView. build() then calls
 * initialize, which chains the repository manager into BindAccountModel and hands the model, view
 * and error handler to the presenter factory. The model and the presenter are wrapped in
 * DoubleCheck, so one component builds each at most once and reuses it for every inject call.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.PlainView;

import com.dalrevel.cn.mvp.model.BindAccountModel;
import com.dalrevel.cn.mvp.model.BindAccountModel_Factory;
import com.dalrevel.cn.mvp.presenter.BindAccountPresenter;
import com.dalrevel.cn.mvp.presenter.BindAccountPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.BindAccountSettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindAccountSettingComponentImpl implements BindAccountSettingComponent {
  private Provider<PlainView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  /**
   * DoubleCheck makes this provider create the model on its first get() and return that same
   * instance afterwards.
   */
  private Provider<BindAccountModel> model;
  private Provider<BindAccountPresenter> presenter;

  /**
   * Reached only from Builder.build(). Provider wiring happens at construction time, but no object
   * is created until the first inject.
   */
  private BindAccountSettingComponentImpl(AppComponent appComponent, PlainView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static BindAccountSettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter is wired last because its factory takes the model, view and errorHandlerProvider
   * fields, which must already be assigned.
   */
  private void initialize(final AppComponent appComponent, final PlainView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    this.model = DoubleCheck
        .provider(BindAccountModel_Factory.create(serviceProvider));

    // Wraps the single view instance from the builder, so every get() returns that same PlainView.
    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(BindAccountPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private BindAccountSettingActivity injectActivity(BindAccountSettingActivity instance) {
    // Creates the presenter lazily on the first call. If the component is reused for a second
    // activity, the same presenter is injected again.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(BindAccountSettingActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements BindAccountSettingComponent.Builder {
    private PlainView view;

    private AppComponent appComponent;

    @Override
    public BindAccountSettingComponent build() {
      // Each requirement throws IllegalStateException if its setter was never called, and the view
      // is checked before appComponent.
      Preconditions.checkBuilderRequirement(view, PlainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BindAccountSettingComponentImpl(appComponent, view);
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setModule(PlainView view) {
      // A null view throws NullPointerException immediately. A repeated call replaces the stored
      // view.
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
      // This provider has no cache, so appComponent.repositoryManager() runs on every get(). A
      // null result throws NullPointerException.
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
      // Called whenever the presenter factory asks for the handler. A null result throws
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
