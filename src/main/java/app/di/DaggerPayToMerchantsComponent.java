/*
 * Connects PayToMerchantsActivity to a PayToMerchantsPresenter. The builder requires a PayView2
 * and an AppComponent, and build() then runs initialize, which lays out lazy providers. The
 * AppComponent's IRepositoryManager feeds a PayToMerchantsModel, and that model, the PayView2 and
 * the AppComponent's RxErrorHandler feed the presenter. inject resolves the presenter and sets it
 * on the activity; model and presenter are single instances per component.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.PayView2;
import com.dalrevel.cn.mvp.model.PayToMerchantsModel;
import com.dalrevel.cn.mvp.model.PayToMerchantsModel_Factory;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsPresenter;
import com.dalrevel.cn.mvp.presenter.PayToMerchantsPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.pay.PayToMerchantsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPayToMerchantsComponent implements PayToMerchantsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<PayToMerchantsModel> modelProvider;

  /**
   * Holds the PayView2 given to the builder, which is passed to the presenter factory as is rather
   * than re-created.
   */
  private Provider<PayView2> moduleProvider;

  private Provider<PayToMerchantsPresenter> presenterProvider;

  private DaggerPayToMerchantsComponent(Builder builder) {
    initialize(builder);
  }

  public static PayToMerchantsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory receives the provider fields themselves, so they must already be
   * assigned when it is created; moving its line up would leave it with null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // With DoubleCheck, the model is created at most once, even if the presenter factory asks for
    // it more than once.
    this.modelProvider = DoubleCheck.provider(PayToMerchantsModel_Factory.create(repositoryManagerProvider));

    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            PayToMerchantsPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(PayToMerchantsActivity activity) {
    injectActivity(activity);
  }

  /**
   * Calling get() here triggers creation of the presenter on the first injection.
   */
  private PayToMerchantsActivity injectActivity(PayToMerchantsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to AppComponent.rxErrorHandler() on every get() and throws NullPointerException if
   * it returns null.
   */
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

  private static final class Builder implements PayToMerchantsComponent.Builder {
    private PayView2 module;

    private AppComponent appComponent;

    @Override
    public Builder view(PayView2 view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the view or the AppComponent was never set. Otherwise each
     * call builds a fresh component with its own cached model and presenter.
     */
    @Override
    public PayToMerchantsComponent build() {
      Preconditions.checkBuilderRequirement(module, PayView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPayToMerchantsComponent(this);
    }
  }
}
