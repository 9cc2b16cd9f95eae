/*
 * Wires TransferAccountsModel and TransferAccountPresenter into TransferAccountsActivity. A
 * Builder from builder() takes a PurseUserView through module() and an AppComponent through
 * appComponent(), and build() refuses to proceed while either is unset. The private constructor
 * calls initialize, which chains the providers so that the presenter receives the model, the view
 * and the error handler. The model and the presenter sit behind DoubleCheck, so each is made once
 * per component on first demand. The repository manager and the error handler are fetched from
 * AppComponent whenever their adapters are asked.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.TransferAccountsModel;
import com.dalrevel.cn.mvp.model.TransferAccountsModel_Factory;
import com.dalrevel.cn.mvp.presenter.TransferAccountPresenter;
import com.dalrevel.cn.mvp.presenter.TransferAccountPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.TransferAccountsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.PurseUserView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferAccountsComponentImpl implements TransferAccountsComponent {
  private Provider<TransferAccountsModel> modelProvider;

  private Provider<PurseUserView> module;

  private Provider<TransferAccountPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private TransferAccountsComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static TransferAccountsComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The service provider is assigned inline. The model reads IRepositoryManager from it once, the first
    // time the model is built.
    this.modelProvider =
        DoubleCheck.provider(
            TransferAccountsModel_Factory.create(
                this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // Returns the PurseUserView given to the builder on every call, with no copying.
    this.module = InstanceFactory.create(builder.module);

    // Uncached: each request to this provider calls appComponent.rxErrorHandler().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // The presenter factory consumes the three providers assigned above, so this statement must
    // run after them. The raw Provider cast is the unchecked conversion suppressed on initialize.
    this.presenterProvider =
        DoubleCheck.provider(
            TransferAccountPresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(TransferAccountsActivity activity) {
    injectTransferAccountsActivity(activity);
  }

  private TransferAccountsActivity injectTransferAccountsActivity(TransferAccountsActivity instance) {
    // The first get() builds the model and then the presenter. Any further activity injected
    // through this same component receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements TransferAccountsComponent.Builder {
    private PurseUserView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public TransferAccountsComponent build() {
      // Fails with IllegalStateException that names the missing type, so initialize only ever
      // receives both inputs.
      Preconditions.checkBuilderRequirement(module, PurseUserView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TransferAccountsComponentImpl(this);
    }

    @Override
    public Builder module(PurseUserView module) {
      // Null is rejected with NullPointerException at the setter, so build() only needs to detect
      // inputs that were never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejecting null here ensures both adapters are constructed with a non-null AppComponent.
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
     * Not cached itself. A null from repositoryManager() throws NullPointerException with the message
     * below.
     */
    @Override
    public IRepositoryManager get() {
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
      // Calls rxErrorHandler() on every get(). A null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
