/*
 * Builds the CasPresenter chain and injects it into CasActivity. The builder must receive both an
 * AppComponent and a CasListView before build() succeeds. initialize then links the providers: a
 * repository-manager lookup feeds a cached CasModel. That model, the fixed view and an
 * error-handler lookup feed a cached presenter. inject() reads that presenter and sets it on the
 * activity. Repeated injections from one component therefore share one presenter and one model.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.me.CasModel;
import com.dalrevel.cn.mvp.model.me.CasModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.CasPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.CasActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CasListView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.CasPresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Component for CasActivity. It combines the app-wide IRepositoryManager and RxErrorHandler with the
 * CasListView passed to the builder.
 */
public final class CasComponent2 implements CasComponent {
  private Provider<IRepositoryManager> serviceProvider;

  private Provider<CasModel> modelProvider;

  private Provider<CasListView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<CasPresenter> presenterProvider;

  private CasComponent2(AppComponent appComponentParam, CasListView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static CasComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final CasListView moduleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    // DoubleCheck turns the factory into a lazy per-component singleton, so only one CasModel
    // exists per component.
    this.modelProvider = DoubleCheck.provider(CasModel_Factory.create(serviceProvider));
    // Wraps the builder's view so the presenter factory can treat it as a provider returning that
    // same object.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The order matters: this line uses modelProvider, module and errorHandlerProvider, which must
    // already be assigned.
    this.presenterProvider = DoubleCheck.provider(CasPresenter_Factory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  private CasActivity injectActivity(CasActivity instance) {
      // This get() triggers the whole chain on the first call. Later calls return the cached
      // presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    
    return instance;
  }

  @Override
  public void inject(CasActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements CasComponent.Builder {
    private CasListView module;

    private AppComponent appComponent;

    @Override
    public CasComponent build() {
        // If either setter was skipped, the component fails here with an exception naming the
        // missing type.
        Preconditions.checkBuilderRequirement(module, CasListView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new CasComponent2(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // Null is refused at the setter, so build() only ever sees a missing value, never a null
        // one.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    @Override
    public Builder module(CasListView module) {
        this.module = Preconditions.checkNotNull(module);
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
      // The repository manager is fetched from the AppComponent on each call. A null result throws
      // with the given message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The error handler is fetched from the AppComponent on each call and null-checked the same
      // way.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
