/*
 * Dagger factory that builds ForgetOrResetPasswordPresenter instances. get pulls the model and
 * view from their providers, constructs the presenter through newInstance, then injects the
 * RxErrorHandler through the accessor after construction. Each get call builds a new presenter;
 * create is the static entry that wraps the three providers.
 */
package presenter.factory;

import com.dalrevel.cn.mvp.presenter.login.ForgetOrResetPasswordPresenter;
import com.dalrevel.cn.mvp.presenter.login.ForgetOrResetPasswordPresenterAccessor;

import contract.ForgetPasswordModel;
import contract.ForgetPasswordView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetOrResetPasswordPresenterFactory implements Factory<ForgetOrResetPasswordPresenter> {
  private final Provider<ForgetPasswordModel> modelProvider;

  /**
   * Supplies the ForgetPasswordView passed as the presenter's second constructor argument.
   */
  private final Provider<ForgetPasswordView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ForgetOrResetPasswordPresenterFactory(
      Provider<ForgetPasswordModel> modelProvider,
      Provider<ForgetPasswordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ForgetOrResetPasswordPresenterFactory create(
      Provider<ForgetPasswordModel> modelProvider,
      Provider<ForgetPasswordView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ForgetOrResetPasswordPresenterFactory(
        modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static ForgetOrResetPasswordPresenter newInstance(ForgetPasswordModel model, ForgetPasswordView view) {
    return new ForgetOrResetPasswordPresenter(model, view);
  }

  @Override
  public ForgetOrResetPasswordPresenter get() {
    ForgetOrResetPasswordPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // The error handler is set after construction rather than passed in, so the presenter has it
    // only once get returns.
    ForgetOrResetPasswordPresenterAccessor.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
