/*
 * Implements PurchaseOrderComponent by building PurchaseOrderPresenter for PurchaseOrderActivity
 * out of a DosStockInView and an AppComponent. The Builder gathers both inputs through setModule
 * and setAppComponent, and build() checks that each was given before calling the private
 * constructor. initialize connects the repository-manager provider to the model factory and the
 * model, view and error-handler providers to the presenter factory. The model and the presenter
 * are created on the first injection and reused for the life of this component.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.PurchaseOrderModel;
import com.dalrevel.cn.mvp.model.PurchaseOrderModel_Factory;
import com.dalrevel.cn.mvp.presenter.PurchaseOrderPresenter;
import com.dalrevel.cn.mvp.presenter.PurchaseOrderPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.PurchaseOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.DosStockInView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurchaseOrderComponentImpl implements PurchaseOrderComponent {
  private Provider<PurchaseOrderModel> modelProvider;

  private Provider<DosStockInView> module;

  private Provider<PurchaseOrderPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private PurchaseOrderComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static PurchaseOrderComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The service provider is stored while the model factory is created. The model pulls
    // IRepositoryManager from it once.
    this.modelProvider =
        DoubleCheck.provider(
            PurchaseOrderModel_Factory.create(
                this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // Wraps the caller's view so that every get() returns that identical object.
    this.module = InstanceFactory.create(builder.module);

    // Each get() calls rxErrorHandler() afresh, because this provider is not cached.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Depends on the three providers assigned above, so this statement has to stay last. The raw
    // cast on modelProvider produces the unchecked warning suppressed on initialize.
    this.presenterProvider =
        DoubleCheck.provider(
            PurchaseOrderPresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(PurchaseOrderActivity activity) {
    injectPurchaseOrderActivity(activity);
  }

  private PurchaseOrderActivity injectPurchaseOrderActivity(PurchaseOrderActivity instance) {
    // The presenter, and the model it needs, are built on the first call. Later injections through
    // this component share that single presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds both inputs until build(). Each setter returns this so calls can be chained.
   */
  private static final class Builder implements PurchaseOrderComponent.Builder {
    private DosStockInView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public PurchaseOrderComponent build() {
      // A missing input fails here with IllegalStateException naming DosStockInView or
      // AppComponent.
      Preconditions.checkBuilderRequirement(module, DosStockInView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PurchaseOrderComponentImpl(this);
    }

    @Override
    public Builder setModule(DosStockInView module) {
      // A null view throws NullPointerException immediately instead of being stored.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, so both adapters always hold a non-null component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from repositoryManager() throws NullPointerException with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The RxErrorHandler counterpart of ServiceProvider: it calls the component on every get() and
   * fails with the same message on null.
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
