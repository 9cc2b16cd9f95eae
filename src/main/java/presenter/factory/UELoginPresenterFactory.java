/*
 * Dagger factory for UELoginPresenter. get resolves the UELoginModel and UELoginView providers,
 * constructs the presenter via newInstance and injects the RxErrorHandler through
 * UELoginPresenterAccessor before returning it; no instance is cached, so each call yields a new
 * presenter.
 */
package presenter.factory;

import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenterAccessor;

import contract.UELoginModel;
import contract.UELoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UELoginPresenterFactory implements Factory<UELoginPresenter> {
  private final Provider<UELoginModel> modelProvider;

  /**
   * Supplies the UELoginView, which newInstance takes as the presenter's second argument.
   */
  private final Provider<UELoginView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UELoginPresenterFactory(
      Provider<UELoginModel> modelProvider,
      Provider<UELoginView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static UELoginPresenterFactory create(
      Provider<UELoginModel> modelProvider,
      Provider<UELoginView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UELoginPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UELoginPresenter newInstance(UELoginModel model, UELoginView view) {
    return new UELoginPresenter(model, view);
  }

  @Override
  public UELoginPresenter get() {
    UELoginPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Runs after construction, so the error handler is absent while the presenter's constructor
    // executes.
    UELoginPresenterAccessor.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
