/*
 * Assembles the presenter for DtcExchangeTransactionHistoryActivity from a BareView and an
 * AppComponent, and sets it on the activity. Callers obtain a Builder from builder(), set both
 * inputs, and call build(). build() refuses to continue if either input is missing, then the
 * private constructor links the providers in initialize. The model and the presenter are each
 * created lazily on the first inject and reused for later injections through the same component.
 * The repository manager and the RxErrorHandler are looked up in AppComponent only when a factory
 * asks for them.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.DtcExchangeTransactionHistoryModel;
import com.dalrevel.cn.mvp.model.DtcExchangeTransactionHistoryModel_Factory;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionHistoryPresenter;
import com.dalrevel.cn.mvp.presenter.DtcExchangeTransactionHistoryPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.DtcExchangeTransactionHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.BareView;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * All five provider fields are assigned once, in initialize, which the private constructor calls.
 * Nothing else writes them.
 */
public final class DtcExchangeTransactionHistoryComponentImpl
    implements DtcExchangeTransactionHistoryComponent {
  private Provider<DtcExchangeTransactionHistoryModel> modelProvider;

  private Provider<BareView> module;

  private Provider<DtcExchangeTransactionHistoryPresenter> presenterProvider;

  private Provider<IRepositoryManager> serviceProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private DtcExchangeTransactionHistoryComponentImpl(Builder builder) {

    initialize(builder);
  }

  public static DtcExchangeTransactionHistoryComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The service provider is stored as it is passed to the model factory. The cached model reads
    // IRepositoryManager only on first build.
    this.modelProvider =
        DoubleCheck.provider(
            DtcExchangeTransactionHistoryModel_Factory.create(
                this.serviceProvider = new ServiceProvider(builder.appComponent)));

    // InstanceFactory returns the exact BareView passed to the builder, so the presenter factory
    // sees the caller's view object.
    this.module = InstanceFactory.create(builder.module);

    // This provider is uncached, so each request reaches appComponent.rxErrorHandler().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // The presenter factory needs the model, view and error-handler providers, which is why this
    // statement comes last. The raw cast on modelProvider is the unchecked use suppressed above.
    this.presenterProvider =
        DoubleCheck.provider(
            DtcExchangeTransactionHistoryPresenterFactory.create(
                (Provider) modelProvider, module, errorHandlerProvider));
  }

  @Override
  public void inject(DtcExchangeTransactionHistoryActivity activity) {
    injectDtcExchangeTransactionHistoryActivity(activity);
  }

  private DtcExchangeTransactionHistoryActivity injectDtcExchangeTransactionHistoryActivity(
      DtcExchangeTransactionHistoryActivity instance) {
    // get() builds the presenter on first use only. Repeated inject calls on one component give
    // each activity the same cached presenter, which also shares one model.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * A mutable holder used once per component. The setters return this for chaining, and build()
   * copies nothing but passes itself to the constructor.
   */
  private static final class Builder implements DtcExchangeTransactionHistoryComponent.Builder {
    private BareView module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public DtcExchangeTransactionHistoryComponent build() {
      // If either input was never set, this throws IllegalStateException naming BareView or
      // AppComponent, so initialize never reads a null field.
      Preconditions.checkBuilderRequirement(module, BareView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DtcExchangeTransactionHistoryComponentImpl(this);
    }

    @Override
    public Builder module(BareView module) {
      // Rejects null with NullPointerException at the call, not later in build().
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

    /**
     * Checked on every call. A null from repositoryManager() throws NullPointerException here instead of
     * surfacing later inside the model.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mirrors ServiceProvider for rxErrorHandler(): the AppComponent is queried on each get(), and a
   * null result fails with the same message.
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
