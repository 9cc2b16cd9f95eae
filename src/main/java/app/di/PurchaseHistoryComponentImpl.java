/*
 * Implements PurchaseHistoryComponent by wiring PurchaseHistoryModel and PurchaseHistoryPresenter
 * for PurchaseHistoryActivity. Its Builder supplies the interface's setModule, setAppComponent and
 * build, and build() stops if either input is missing. The constructor then runs initialize, which
 * links the providers so that the presenter depends on the model, the view and the error handler.
 * DoubleCheck makes the model and the presenter lazy singletons per component, and inject only
 * assigns the cached presenter to the activity.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.PurchaseHistoryModel;
import com.dalrevel.cn.mvp.model.PurchaseHistoryModel_Factory;
import com.dalrevel.cn.mvp.presenter.PurchaseHistoryPresenter;
import com.dalrevel.cn.mvp.presenter.PurchaseHistoryPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.PurchaseHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.PurchaseHistoryView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurchaseHistoryComponentImpl implements PurchaseHistoryComponent {
  private Provider<PurchaseHistoryModel> modelProvider;

  private Provider<PurchaseHistoryView> module;

  private Provider<PurchaseHistoryPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private PurchaseHistoryComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static PurchaseHistoryComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The service provider is kept as it is passed in. The cached model asks it for IRepositoryManager
    // only when the model is first built.
    this.modelProvider =
        DoubleCheck.provider(PurchaseHistoryModel_Factory.create(
            this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // Every get() yields the same PurchaseHistoryView that was handed to setModule.
    this.module = InstanceFactory.create(builder.module);

    // Not memoized: each get() asks AppComponent for rxErrorHandler() anew.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // This must follow the three assignments above because the factory takes their providers. The
    // raw Provider cast is the unchecked use that initialize suppresses.
    this.presenterProvider =
        DoubleCheck.provider(
            PurchaseHistoryPresenterFactory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(PurchaseHistoryActivity activity) {
    injectPurchaseHistoryActivity(activity);
  }

  private PurchaseHistoryActivity injectPurchaseHistoryActivity(PurchaseHistoryActivity instance) {
    // The first call creates the model and the presenter. After that, every activity injected
    // through this component receives the same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Fulfils the three methods of PurchaseHistoryComponent.Builder. The setters return this, so
   * calls chain, and build() hands the builder itself to the private constructor.
   */
  private static final class Builder implements PurchaseHistoryComponent.Builder {
    private PurchaseHistoryView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public PurchaseHistoryComponent build() {
      // Throws IllegalStateException naming the type of any input never set, so initialize never
      // sees a null field.
      Preconditions.checkBuilderRequirement(module, PurchaseHistoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PurchaseHistoryComponentImpl(this);
    }

    @Override
    public Builder setModule(PurchaseHistoryView module) {
      // A null view throws NullPointerException right here, so the field holds either nothing or a
      // non-null value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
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
      // Each get() reaches repositoryManager() again. A null result throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as ServiceProvider, applied to rxErrorHandler(), with no caching and the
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
