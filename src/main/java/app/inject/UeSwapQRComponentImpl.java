/*
 * Supplies UeSwapQRActivity with its presenter. Its Builder collects an AppComponent and, through
 * swapResultView, a SwapResultView; build() validates both. initialize then chains providers from
 * the repository manager to the model, and from the model, view and error handler to the
 * presenter. inject() fetches that presenter and sets it on the activity through the base
 * activity's injector.
 */
package app.inject;

import di.presenter.factory.UeSwapQRPresenter_Factory;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.UeSwapQRModel;
import com.dalrevel.cn.mvp.model.me.UeSwapQRModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.UeSwapQRPresenter;
import com.dalrevel.cn.mvp.ui.activity.me.UeSwapQRActivity;

import contract.SwapResultView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UeSwapQRComponentImpl implements UeSwapQRComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<UeSwapQRModel> model;

  private Provider<SwapResultView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * Held in DoubleCheck: the first get() creates the presenter, and all later calls on this
   * component return it.
   */
  private Provider<UeSwapQRPresenter> presenter;

  private UeSwapQRComponentImpl(AppComponent appComponentParam, SwapResultView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static UeSwapQRComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order is required because each factory receives fields assigned before it, so the presenter
   * must be wired after model, module and errorHandler.
   */
  private void initialize(final AppComponent appComponentParam, final SwapResultView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.model = DoubleCheck.provider(UeSwapQRModel_Factory.create(repositoryManager));
    // Always yields the SwapResultView passed to the builder.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            UeSwapQRPresenter_Factory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private UeSwapQRActivity injectUeSwapQRActivity(UeSwapQRActivity instance) {
    // Triggers creation of the presenter on first injection, and later injections reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(UeSwapQRActivity ueSwapQRActivity) {
    injectUeSwapQRActivity(ueSwapQRActivity);
  }

  private static final class Builder implements UeSwapQRComponent.Builder {
    private SwapResultView module;

    private AppComponent appComponent;

    @Override
    public UeSwapQRComponent build() {
      // Both inputs are mandatory. If swapResultView or appComponent was skipped,
      // checkBuilderRequirement throws IllegalStateException.
      Preconditions.checkBuilderRequirement(module, SwapResultView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UeSwapQRComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder swapResultView(SwapResultView module) {
      // Null is rejected immediately, and the latest call wins.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fetched from the app component on each call, and null is turned into a
      // NullPointerException carrying this message.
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
      // Same rule for the error handler: there is no caching here, and a null result throws.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
