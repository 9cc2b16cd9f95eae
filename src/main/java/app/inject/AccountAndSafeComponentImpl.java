/*
 * Wires the presenter for AccountAndSafeActivity. The Builder gathers an AppComponent and an
 * AmountView, and build() checks both and calls initialize. initialize chains providers: the
 * repository manager feeds the model, and the model, view and error handler feed the presenter.
 * inject() fetches the presenter and stores it in the activity through the base activity's
 * injector.
 */
package app.inject;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalrevel.cn.mvp.model.me.AccountAndSafeModel;
import com.dalrevel.cn.mvp.model.me.AccountAndSafeModel_Factory;
import com.dalrevel.cn.mvp.presenter.me.AccountAndSafePresenter;
import com.dalrevel.cn.mvp.ui.activity.me.AccountAndSafeActivity;

import contract.AmountView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import di.presenter.factory.AccountAndSafePresenter_Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountAndSafeComponentImpl implements AccountAndSafeComponent {
  private Provider<IRepositoryManager> repositoryManager;

  private Provider<AccountAndSafeModel> model;

  private Provider<AmountView> module;

  private Provider<RxErrorHandler> errorHandler;

  /**
   * Memoized by DoubleCheck, so every inject on one component instance receives the same
   * presenter, while a separately built component creates its own.
   */
  private Provider<AccountAndSafePresenter> presenter;

  private AccountAndSafeComponentImpl(AppComponent appComponentParam, AmountView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static AccountAndSafeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures providers that must already be assigned: the
   * repository manager comes before the model, and the model, view and error handler come before
   * the presenter. Reordering would pass null providers.
   */
  private void initialize(final AppComponent appComponentParam, final AmountView moduleParam) {
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    this.model = DoubleCheck.provider(AccountAndSafeModel_Factory.create(repositoryManager));
    // Fixed instance, so each request returns the AmountView given to the builder.
    this.module = InstanceFactory.create(moduleParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.presenter =
        DoubleCheck.provider(
            AccountAndSafePresenter_Factory.create(
                (Provider) model, 
                module, 
                errorHandler));
  }

  private AccountAndSafeActivity injectAccountAndSafeActivity(AccountAndSafeActivity instance) {
    // The first get() here constructs the presenter, and later injections reuse it.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  @Override
  public void inject(AccountAndSafeActivity accountAndSafeActivity) {
    injectAccountAndSafeActivity(accountAndSafeActivity);
  }

  private static final class Builder implements AccountAndSafeComponent.Builder {
    private AmountView module;

    private AppComponent appComponent;

    @Override
    public AccountAndSafeComponent build() {
      // Both values must be set before build(). A missing one makes checkBuilderRequirement throw
      // IllegalStateException instead of constructing the component.
      Preconditions.checkBuilderRequirement(module, AmountView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AccountAndSafeComponentImpl(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately, and calling the setter again replaces the previous value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(AmountView module) {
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
      // Queries the app component on every call, not once at construction, and throws
      // NullPointerException with this message if it returns null.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
