/*
 * Builds the object graph for DtcExchangeActivity. The builder collects an AppComponent and a
 * SwapView, and initialize wires the providers: the repository manager and the RxErrorHandler are
 * read from the AppComponent each time they are asked for, while the model and the presenter are
 * created at most once per component through DoubleCheck. inject hands that single presenter to
 * the activity. Both builder inputs must be set before build, or build throws.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.DtcExchangeModel;
import com.dalrevel.cn.mvp.model.DtcExchangeModel_Factory;
import com.dalrevel.cn.mvp.presenter.DtcExchangePresenter;
import com.dalrevel.cn.mvp.presenter.DtcExchangePresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeActivity;

import app.view.SwapView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDtcExchangeComponent implements DtcExchangeComponent {
  /**
   * Asks the AppComponent for its repository manager on every get; nothing is cached here.
   */
  private Provider<IRepositoryManager> serviceProvider;

  private Provider<DtcExchangeModel> modelProvider;

  /**
   * Wraps the SwapView given to the builder, so every get returns that same instance.
   */
  private Provider<SwapView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<DtcExchangePresenter> presenterProvider;

  private DaggerDtcExchangeComponent(AppComponent appComponentParam, SwapView moduleParam) {
    initialize(appComponentParam, moduleParam);
  }

  public static DtcExchangeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters: the model provider needs serviceProvider, and the
   * presenter provider needs the model, view and error-handler providers, so each must be assigned
   * before anything that reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final SwapView moduleParam) {
    this.serviceProvider =
        new ServiceProvider(appComponentParam);

    // DoubleCheck defers creating the model to the first get and then returns that same model for
    // the life of this component.
    this.modelProvider = DoubleCheck.provider(DtcExchangeModel_Factory.create(serviceProvider));

    this.module = InstanceFactory.create(moduleParam);

    this.errorHandlerProvider =
        new ErrorHandlerProvider(appComponentParam);

    // The model provider is cast to the raw Provider type to fit the factory's parameter, which is
    // why the method suppresses unchecked warnings. Because of DoubleCheck, repeated inject calls
    // share one presenter.
    this.presenterProvider = DoubleCheck.provider(DtcExchangePresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(DtcExchangeActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call builds the model and then the presenter; later calls reuse both and only set
   * the activity's mPresenter field again.
   */
  private DtcExchangeActivity injectActivity(DtcExchangeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Keeps the two required inputs until build; each setter returns the same builder so that calls
   * can be chained.
   */
  private static final class Builder implements DtcExchangeComponent.Builder {
    private SwapView module;

    private AppComponent appComponent;

    @Override
    public DtcExchangeComponent build() {
      // Either check throws if its input was never set; the module is checked first, so it is the
      // one reported when both are missing.
      Preconditions.checkBuilderRequirement(module, SwapView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDtcExchangeComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here at once, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(SwapView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * If repositoryManager() returns null, get throws a NullPointerException with the message below
   * instead of passing null on to the model.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works like ServiceProvider but for rxErrorHandler(), and it also rejects a null result.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
