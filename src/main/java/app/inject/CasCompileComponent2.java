/*
 * Wires the presenter for CasCompileActivity from app-wide services plus a CasView supplied at
 * build time. The Builder collects an AppComponent and a CasView, and build() refuses to continue
 * unless both are set. The constructor then runs initialize, which chains providers: repository
 * manager → cached model, and model + view + error handler → cached presenter. inject() pulls the
 * presenter from that chain and stores it on the activity, so every injection through one
 * component instance receives the same presenter.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.me.CasCompileModel;
import com.dalrevel.cn.mvp.model.me.CasCompileModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.CasCompilePresenter;
import com.dalrevel.cn.mvp.ui.activity.me.CasCompileActivity;
import com.jess.arms.di.component.AppComponent;
import contract.CasView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.CasCompilePresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class CasCompileComponent2 implements CasCompileComponent {
  private Provider<IRepositoryManager> serviceProvider;

  private Provider<CasCompileModel> modelProvider;

  private Provider<CasView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<CasCompilePresenter> presenterProvider;

  private CasCompileComponent2(AppComponent appComponentParam, CasView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static CasCompileComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final CasView moduleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    // DoubleCheck caches the first result, so the model is built once per component, on first
    // demand, and then reused.
    this.modelProvider = DoubleCheck.provider(CasCompileModel_Factory.create(serviceProvider));
    // InstanceFactory hands back the exact view object given to the builder on every get().
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Must run after the three providers above are assigned, because the presenter factory
    // captures them. The presenter is cached too.
    this.presenterProvider = DoubleCheck.provider(CasCompilePresenter_Factory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  private CasCompileActivity injectActivity(CasCompileActivity instance) {
      // The first get() builds the model, then the presenter. That is also when the repository
      // manager and error handler are first looked up.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    
    return instance;
  }

  @Override
  public void inject(CasCompileActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements CasCompileComponent.Builder {
    private CasView module;

    private AppComponent appComponent;

    @Override
    public CasCompileComponent build() {
        // Missing either setter call makes build() throw, naming the absent type. No component is
        // created.
        Preconditions.checkBuilderRequirement(module, CasView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new CasCompileComponent2(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
        // A null argument is rejected here at once, not later at build time.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    @Override
    public Builder module(CasView module) {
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
      // The lookup runs on each get(). A null repository manager throws instead of reaching the
      // model.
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
      // Same deferred, null-checked lookup as ServiceProvider, for the app-wide RxErrorHandler.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
