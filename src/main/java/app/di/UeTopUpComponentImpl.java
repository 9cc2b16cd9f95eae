/*
 * Produces UeTopUpPresenter for UeTopUpActivity from a TopUpView and an AppComponent. The
 * Builder's module() and appComponent() reject null, and build() rejects missing inputs before
 * calling the private constructor. initialize links the providers, and DoubleCheck makes the model
 * and the presenter single instances per component, created on the first inject. The repository
 * manager and the RxErrorHandler are pulled from AppComponent through small adapters that check
 * for null.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.UeTopUpModel;
import com.dalrevel.cn.mvp.model.UeTopUpModel_Factory;
import com.dalrevel.cn.mvp.presenter.UeTopUpPresenter;
import com.dalrevel.cn.mvp.presenter.UeTopUpPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.UeTopUpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.TopUpView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UeTopUpComponentImpl implements UeTopUpComponent {
  private Provider<UeTopUpModel> modelProvider;

  private Provider<TopUpView> module;

  private Provider<UeTopUpPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private UeTopUpComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static UeTopUpComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assigned inline as the model factory's input. Because the model is cached, IRepositoryManager is
    // requested once.
    this.modelProvider =
        DoubleCheck.provider(UeTopUpModel_Factory.create(
            this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // InstanceFactory returns the same TopUpView given to module(), every time.
    this.module = InstanceFactory.create(builder.module);

    // This one is not cached, so the error handler is looked up again on each get().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // This must follow the assignments above, because the factory takes the model, view and
    // error-handler providers. The raw cast on modelProvider is why unchecked warnings are
    // suppressed.
    this.presenterProvider =
        DoubleCheck.provider(
            UeTopUpPresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(UeTopUpActivity activity) {
    injectUeTopUpActivity(activity);
  }

  private UeTopUpActivity injectUeTopUpActivity(UeTopUpActivity instance) {
    // Creates the model and the presenter on the first call only. Activities injected later by
    // this component share that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements UeTopUpComponent.Builder {
    private TopUpView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public UeTopUpComponent build() {
      // Either check throws IllegalStateException naming the unset type, which stops construction
      // before initialize.
      Preconditions.checkBuilderRequirement(module, TopUpView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UeTopUpComponentImpl(this);
    }

    @Override
    public Builder module(TopUpView module) {
      // A null view throws NullPointerException immediately.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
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
      // Queries the component on each call. A null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same shape as ServiceProvider, but for rxErrorHandler(), with a lookup on every get() and the
   * same null check.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
