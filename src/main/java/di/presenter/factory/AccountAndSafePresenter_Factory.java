/*
 * Produces AccountAndSafePresenter objects from three providers: a SafeCheckModel, an AmountView
 * and an RxErrorHandler. get() pulls the first two, passes them to the constructor through
 * newInstance, then sets the error handler on the built presenter through the injector. Nothing is
 * cached, so each get() makes a new presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.AccountAndSafePresenter;
import com.dalrevel.cn.mvp.presenter.me.AccountAndSafePresenterErrorHandlerInjector;
import contract.AmountView;
import contract.SafeCheckModel;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class AccountAndSafePresenter_Factory implements Factory<AccountAndSafePresenter> {
  /**
   * Supplies the SafeCheckModel constructor argument despite its name.
   */
  private final Provider<SafeCheckModel> accountProvider;

  /**
   * Supplies the AmountView constructor argument.
   */
  private final Provider<AmountView> safeProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public AccountAndSafePresenter_Factory(Provider<SafeCheckModel> accountProvider,
      Provider<AmountView> safeProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.accountProvider = accountProvider;
    this.safeProvider = safeProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static AccountAndSafePresenter_Factory create(
      Provider<SafeCheckModel> accountProvider, Provider<AmountView> safeProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new AccountAndSafePresenter_Factory(accountProvider, safeProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds a presenter without an error handler; only get() also injects one.
   */
  public static AccountAndSafePresenter newInstance(SafeCheckModel account, AmountView safe) {
    return new AccountAndSafePresenter(account, safe);
  }

  @Override
  public AccountAndSafePresenter get() {
    AccountAndSafePresenter instance =
        newInstance(accountProvider.get(), safeProvider.get());
    // Runs after construction, so the presenter's constructor cannot yet see the error handler.
    AccountAndSafePresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
