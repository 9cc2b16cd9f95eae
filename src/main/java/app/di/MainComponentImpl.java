/*
 * Builds the MainPresenter for MainActivity out of Dagger providers rooted in an AppComponent and
 * a FragmentListView. Unlike several sibling components, the builder methods are named
 * appComponent and module. build() validates both inputs and runs initialize, which links
 * repository manager, then MainModel, then MainPresenter. The presenter is cached per component
 * and is handed to the activity's base-class injector on inject.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.FragmentListView;

import com.dalrevel.cn.mvp.model.MainModel;
import com.dalrevel.cn.mvp.model.MainModel_Factory;
import com.dalrevel.cn.mvp.presenter.MainPresenter;
import com.dalrevel.cn.mvp.presenter.MainPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainComponentImpl implements MainComponent {
  private Provider<FragmentListView> view;
  private Provider<IRepositoryManager> serviceProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<MainModel> model;
  private Provider<MainPresenter> presenter;

  /**
   * Private constructor. The only route in is builder().appComponent(...).module(...).build().
   */
  private MainComponentImpl(AppComponent appComponent, FragmentListView viewParam) {

    initialize(appComponent, viewParam);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * initialize assembles the providers without creating any objects; the presenter line comes last
   * because it reads the model, view and errorHandlerProvider fields.
   */
  private void initialize(final AppComponent appComponent, final FragmentListView viewParam) {
    this.serviceProvider = new ServiceProvider(appComponent);
    // Cached with DoubleCheck, so the repository manager is fetched through ServiceProvider only
    // when this model is first built.
    this.model = DoubleCheck
        .provider(MainModel_Factory.create(serviceProvider));

    this.view = InstanceFactory.create(viewParam);

    this.errorHandlerProvider = new ErrorHandlerProvider(appComponent);

    this.presenter = DoubleCheck
        .provider(MainPresenterFactory.create((Provider) model, view, errorHandlerProvider));
  }

  private MainActivity injectActivity(MainActivity instance) {
    // The first call instantiates MainPresenter and its model. Repeated calls on the same
    // component reuse both.
    BaseActivity_MembersInjector.injectMPresenter(instance,presenter.get());
    return instance;
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements MainComponent.Builder {
    private FragmentListView view;

    private AppComponent appComponent;

    @Override
    public MainComponent build() {
      // Throws IllegalStateException for whichever input is missing, checking the view first.
      Preconditions.checkBuilderRequirement(view, FragmentListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainComponentImpl(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null input throws NullPointerException right away instead of surfacing in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(FragmentListView view) {
      // The view passed here becomes the single instance behind the view provider.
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
      // appComponent.repositoryManager() is queried anew on each get(). A null result raises
      // NullPointerException.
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
      // The error handler is read from appComponent on each get() and must not be null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
