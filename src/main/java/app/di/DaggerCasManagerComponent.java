/*
 * Wires CasManagerActivity to its presenter. The builder collects an AppComponent and a
 * CasSelectView, build() checks both, and the component sets up lazy providers in initialize.
 * Calling inject creates a CasManagerPresenter and stores it in the activity. The presenter is
 * built from a CasManagerModel over the app's IRepositoryManager, the CasSelectView and the app's
 * RxErrorHandler. Model and presenter are each made at most once per component instance.
 */
package app.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import app.view.CasSelectView;
import com.dalrevel.cn.mvp.model.CasManagerModel;
import com.dalrevel.cn.mvp.model.CasManagerModel_Factory;
import com.dalrevel.cn.mvp.presenter.CasManagerPresenter;
import com.dalrevel.cn.mvp.presenter.CasManagerPresenterFactory;
import com.dalrevel.cn.mvp.ui.activity.CasManagerActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCasManagerComponent implements CasManagerComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<CasManagerModel> modelProvider;

  private Provider<CasSelectView> moduleProvider;

  private Provider<CasManagerPresenter> presenterProvider;

  private DaggerCasManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static CasManagerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it receives when create runs. Every provider the
   * presenter factory takes must therefore be assigned before it, or it would hold nulls. Nothing
   * is built until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.modelProvider = DoubleCheck.provider(CasManagerModel_Factory.create(repositoryManagerProvider));

    this.moduleProvider = InstanceFactory.create(builder.module);

    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // The raw Provider cast is why unchecked warnings are suppressed; DoubleCheck caches the first
    // presenter built.
    this.presenterProvider =
        DoubleCheck.provider(
            CasManagerPresenterFactory.create((Provider) modelProvider, moduleProvider, errorHandlerProvider));
  }

  @Override
  public void inject(CasManagerActivity activity) {
    injectActivity(activity);
  }

  /**
   * Sets the activity's presenter field; since presenterProvider caches, two activities injected
   * through one component share a presenter.
   */
  private CasManagerActivity injectActivity(CasManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Asks the AppComponent on every get() with no caching of its own, and throws
   * NullPointerException if it returns null; RxErrorHandlerProvider below works the same way.
   */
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
   * Setters reject null at once, and a repeated call keeps the last value; build() throws
   * IllegalStateException naming whichever type was never set.
   */
  private static final class Builder implements CasManagerComponent.Builder {
    private CasSelectView module;

    private AppComponent appComponent;

    @Override
    public Builder setModule(CasSelectView view) {
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CasManagerComponent build() {
      Preconditions.checkBuilderRequirement(module, CasSelectView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCasManagerComponent(this);
    }
  }
}
