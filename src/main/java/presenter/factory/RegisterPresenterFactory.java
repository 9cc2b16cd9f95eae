/*
 * Dagger factory for RegisterPresenter: get takes a RegisterModel and RegisterView from the
 * providers, builds the presenter with newInstance and then sets the RxErrorHandler through
 * RegisterPresenterAccessor. Every get call returns a newly built presenter.
 */
package presenter.factory;

import com.dalrevel.cn.mvp.presenter.login.RegisterPresenter;
import com.dalrevel.cn.mvp.presenter.login.RegisterPresenterAccessor;

import contract.RegisterModel;
import contract.RegisterView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<RegisterModel> modelProvider;

  /**
   * Supplies the RegisterView given to the presenter as its second constructor argument.
   */
  private final Provider<RegisterView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      Provider<RegisterModel> modelProvider,
      Provider<RegisterView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RegisterPresenterFactory create(
      Provider<RegisterModel> modelProvider,
      Provider<RegisterView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  /**
   * Builds a presenter from model and view only; the error handler is added afterwards in get
   * through the accessor.
   */
  public static RegisterPresenter newInstance(RegisterModel model, RegisterView view) {
    return new RegisterPresenter(model, view);
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    RegisterPresenterAccessor.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
