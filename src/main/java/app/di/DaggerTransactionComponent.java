/*
 * Gives TransactionConfirmActivity a TransactionPresenter. Callers pass a RefreshView to view()
 * and the AppComponent to appComponent(), then call build(), which checks both before
 * constructing. initialize wires a TransactionModel over the AppComponent's IRepositoryManager,
 * and a presenter over that model, the view and the AppComponent's RxErrorHandler. Model and
 * presenter are both created lazily on first use and cached per component.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.RefreshView;
import com.dalrevel.cn.mvp.model.TransactionModel;
import com.dalrevel.cn.mvp.model.TransactionModel_Factory;
import com.dalrevel.cn.mvp.presenter.TransactionPresenter;
import com.dalrevel.cn.mvp.presenter.TransactionPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.TransactionConfirmActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTransactionComponent implements TransactionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<TransactionModel> modelProvider;

  private Provider<RefreshView> moduleProvider;

  /**
   * Read by injectActivity; the DoubleCheck wrapper makes every read after the first return the
   * same presenter.
   */
  private Provider<TransactionPresenter> presenterProvider;

  private DaggerTransactionComponent(Builder builder) {
    initialize(builder);
  }

  public static TransactionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory captures the provider objects
   * passed in; a factory given a still-unassigned field would hold null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(TransactionModel_Factory.create(repositoryManagerProvider));

    // The builder's RefreshView, already checked for null, is returned unchanged on each get().
    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(
            TransactionPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(TransactionConfirmActivity activity) {
    injectActivity(activity);
  }

  /**
   * Only the presenter is injected into the activity; inject discards the returned instance.
   */
  private TransactionConfirmActivity injectActivity(TransactionConfirmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fetches the repository manager from the AppComponent on every call and throws
     * NullPointerException if none is returned.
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

  /**
   * Holds the two required inputs until build(); each setter throws NullPointerException on null
   * and returns the builder for chaining.
   */
  private static final class Builder implements TransactionComponent.Builder {
    private RefreshView module;

    private AppComponent appComponent;

    @Override
    public Builder view(RefreshView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TransactionComponent build() {
      // With both inputs missing, this first check fires, so the IllegalStateException names
      // RefreshView.
      Preconditions.checkBuilderRequirement(module, RefreshView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTransactionComponent(this);
    }
  }
}
