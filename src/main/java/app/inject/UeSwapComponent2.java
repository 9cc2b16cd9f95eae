/*
 * Assembles a UeSwapPresenter for UeSwapActivity from a SwapView and the app-wide AppComponent.
 * The Builder's swapView() and appComponent() setters must both be called before build().
 * initialize links a repository-manager provider into a cached model, then model, view and error
 * handler into a cached presenter. inject() fetches that presenter and stores it in the activity's
 * presenter field.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalrevel.cn.mvp.model.me.UeSwapModel;
import com.dalrevel.cn.mvp.model.me.UeSwapModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.UeSwapPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapActivity;
import com.jess.arms.di.component.AppComponent;
import contract.SwapView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.UeSwapPresenter_Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class UeSwapComponent2 implements UeSwapComponent {
  private Provider<IRepositoryManager> serviceProvider;

  private Provider<UeSwapModel> modelProvider;

  private Provider<SwapView> module;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<UeSwapPresenter> presenterProvider;

  private UeSwapComponent2(AppComponent appComponentParam, SwapView moduleParam) {

      initialize(appComponentParam, moduleParam);

  }

  public static UeSwapComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam, final SwapView moduleParam) {
    this.serviceProvider = new ServiceProvider(appComponentParam);
    // Wrapped in DoubleCheck so the model is created once and shared by every presenter request
    // from this component.
    this.modelProvider = DoubleCheck.provider(UeSwapModel_Factory.create(serviceProvider));
    // The view given to swapView() is returned unchanged on each get().
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Depends on the three providers assigned above, which is why it runs last. The cached
    // presenter means repeat injects share one instance.
    this.presenterProvider = DoubleCheck.provider(UeSwapPresenter_Factory.create((Provider) modelProvider, module, errorHandlerProvider));
  }

  private UeSwapActivity injectActivity(UeSwapActivity instance) {
      // The first get() builds the presenter chain. Later injects reuse that presenter.
      BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    
    return instance;
  }

  @Override
  public void inject(UeSwapActivity activity) {
    injectActivity(activity);
  }

  private static final class Builder implements UeSwapComponent.Builder {
    private SwapView module;

    private AppComponent appComponent;

    @Override
    public UeSwapComponent build() {
        // Build fails with an exception naming SwapView or AppComponent if that setter was not
        // called.
        Preconditions.checkBuilderRequirement(module, SwapView.class);
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new UeSwapComponent2(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
    }

    @Override
    public Builder swapView(SwapView module) {
        // A null view is refused here rather than surfacing later inside the presenter.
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
      // Looks up the repository manager lazily. A null result throws with the given message.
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
      // Looks up the RxErrorHandler lazily with the same null check.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
