package presenter.factory;

import com.dalrevel.cn.mvp.presenter.login.UELoginPresenter;
import com.dalrevel.cn.mvp.presenter.login.UELoginPresenterAccessor;

import app.view.CasManagerComponent;
import app.view.CreateDtcWalletComponent;

import inject.ProvisionFactory;

import provision.InstanceProvider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new UELoginPresenter. The CasManagerComponent provider supplies the first
 * constructor argument and the CreateDtcWalletComponent provider the second.
 */
public final class UELoginPresenterFactory implements ProvisionFactory<UELoginPresenter> {
  private final InstanceProvider<CasManagerComponent> modelProvider;

  private final InstanceProvider<CreateDtcWalletComponent> repositoryProvider;

  private final InstanceProvider<RxErrorHandler> errorHandlerProvider;

  public UELoginPresenterFactory(
      InstanceProvider<CasManagerComponent> modelProvider,
      InstanceProvider<CreateDtcWalletComponent> repositoryProvider,
      InstanceProvider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static UELoginPresenterFactory create(
      InstanceProvider<CasManagerComponent> modelProvider,
      InstanceProvider<CreateDtcWalletComponent> repositoryProvider,
      InstanceProvider<RxErrorHandler> errorHandlerProvider) {
    return new UELoginPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UELoginPresenter newInstance(CasManagerComponent model, CreateDtcWalletComponent view) {
    return new UELoginPresenter(model, view);
  }

  @Override
  public UELoginPresenter get() {
    UELoginPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Injected after the constructor returns. The error handler is unavailable during construction
    // and absent from instances made directly by newInstance.
    UELoginPresenterAccessor.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
