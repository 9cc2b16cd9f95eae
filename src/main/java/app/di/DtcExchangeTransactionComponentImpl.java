/*
 * Builds and injects one screen's presenter. A builder takes a SwapResultView and an AppComponent,
 * the constructor runs initialize once to link the providers, and inject hands the activity its
 * presenter. The model and the presenter are wrapped in DoubleCheck, so one component creates each
 * of them at most once and returns the same instance afterwards. The repository manager and the
 * error handler come from AppComponent through two small adapters that reject null.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.DtcExchangeTransactionModel;
import com.dalrevel.cn.mvp.model.DtcExchangeTransactionModel_Factory;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionPresenter;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.SwapResultView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcExchangeTransactionComponentImpl implements DtcExchangeTransactionComponent {
  private Provider<DtcExchangeTransactionModel> modelProvider;

  private Provider<SwapResultView> module;

  private Provider<DtcExchangeTransactionPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private DtcExchangeTransactionComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static DtcExchangeTransactionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory reads modelProvider, module and errorHandlerProvider, so all three must
   * be assigned before the last statement runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The model reads IRepositoryManager from this provider once, when it is first built, because
    // DoubleCheck caches the model.
    this.modelProvider =
        DoubleCheck.provider(
            DtcExchangeTransactionModel_Factory.create(
                this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // Returns the builder's view on every get(). build() has already made sure it is not null.
    this.module = InstanceFactory.create(builder.module);

    // This provider is not wrapped in DoubleCheck, so each get() calls
    // appComponent.rxErrorHandler() again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // The raw Provider cast drops modelProvider's type argument, and that is the unchecked
    // conversion suppressed on initialize. DoubleCheck keeps one presenter per component.
    this.presenterProvider =
        DoubleCheck.provider(
            DtcExchangeTransactionPresenterFactory.create(
                (Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(DtcExchangeTransactionActivity activity) {
    injectDtcExchangeTransactionActivity(activity);
  }

  private DtcExchangeTransactionActivity injectDtcExchangeTransactionActivity(
      DtcExchangeTransactionActivity instance) {
    // The first injection creates the presenter and, through it, the model. A second activity
    // injected by the same component receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements DtcExchangeTransactionComponent.Builder {
    private SwapResultView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public DtcExchangeTransactionComponent build() {
      // Each check throws IllegalStateException naming the missing type, so an unset input fails
      // here rather than inside initialize.
      Preconditions.checkBuilderRequirement(module, SwapResultView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DtcExchangeTransactionComponentImpl(this);
    }

    @Override
    public Builder module(SwapResultView module) {
      // A null argument fails at once with NullPointerException, so this field is only ever unset
      // or non-null.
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
      // Nothing is cached here: every get() calls repositoryManager() again, and a null result
      // throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
