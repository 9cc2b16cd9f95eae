/*
 * Provides PayToMerchantsV2Activity with a PayToMerchantsV2Presenter. Through setModule and
 * setAppComponent the builder gathers a PayView and the AppComponent, and build() refuses to
 * continue if either is missing. initialize then wraps the AppComponent's repository manager and
 * error handler in providers and builds a cached PayToMerchantsV2Model provider on the first. It
 * joins model, view and error handler in a cached presenter provider that inject reads.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.PayView;
import com.dalrevel.cn.mvp.model.PayToMerchantsV2Model;
import com.dalrevel.cn.mvp.model.PayToMerchantsV2Model_Factory;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsV2Presenter;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsV2PresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsV2Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPayToMerchantsV2Component implements PayToMerchantsV2Component {
  /**
   * Wraps the AppComponent lookup and, unlike modelProvider and presenterProvider, has no cache.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<PayToMerchantsV2Model> modelProvider;

  private Provider<PayView> moduleProvider;

  private Provider<PayToMerchantsV2Presenter> presenterProvider;

  /**
   * Reachable only from Builder.build(), after both builder fields have passed their checks.
   */
  private DaggerPayToMerchantsV2Component(Builder builder) {
    initialize(builder);
  }

  public static PayToMerchantsV2Component.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(PayToMerchantsV2Model_Factory.create(repositoryManagerProvider));

    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built last because it captures the three provider fields above; the raw Provider cast is the
    // unchecked conversion the method suppresses warnings for.
    this.presenterProvider =
        DoubleCheck.provider(
            PayToMerchantsV2PresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PayToMerchantsV2Activity activity) {
    injectActivity(activity);
  }

  /**
   * The presenter is resolved on the first call and reused for any later activity injected by the
   * same component.
   */
  private PayToMerchantsV2Activity injectActivity(PayToMerchantsV2Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Repeats the AppComponent call on each get(); a null result throws NullPointerException
     * instead of reaching the model factory.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements PayToMerchantsV2Component.Builder {
    private PayView module;

    private AppComponent appComponent;

    /**
     * Null throws NullPointerException immediately; the field is read later by build() and
     * initialize.
     */
    @Override
    public Builder setModule(PayView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks run in order, so with both values missing the IllegalStateException names PayView.
     */
    @Override
    public PayToMerchantsV2Component build() {
      Preconditions.checkBuilderRequirement(module, PayView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPayToMerchantsV2Component(this);
    }
  }
}
