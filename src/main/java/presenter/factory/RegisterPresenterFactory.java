package presenter.factory;

import com.dalrevel.cn.mvp.presenter.login.RegisterPresenter;
import com.dalrevel.cn.mvp.presenter.login.RegisterPresenterAccessor;

import app.view.RegisterModel;
import app.view.RegisterView;

import inject.ProvisionFactory;

import provision.InstanceProvider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same shape as the forgot-password factory: each get() creates a fresh RegisterPresenter from the
 * model and view providers.
 */
public final class RegisterPresenterFactory implements ProvisionFactory<RegisterPresenter> {
  private final InstanceProvider<RegisterModel> modelProvider;

  private final InstanceProvider<RegisterView> repositoryProvider;

  private final InstanceProvider<RxErrorHandler> errorHandlerProvider;

  public RegisterPresenterFactory(
      InstanceProvider<RegisterModel> modelProvider,
      InstanceProvider<RegisterView> repositoryProvider,
      InstanceProvider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static RegisterPresenterFactory create(
      InstanceProvider<RegisterModel> modelProvider,
      InstanceProvider<RegisterView> repositoryProvider,
      InstanceProvider<RxErrorHandler> errorHandlerProvider) {
    return new RegisterPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static RegisterPresenter newInstance(RegisterModel model, RegisterView view) {
    return new RegisterPresenter(model, view);
  }

  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Set after construction because the handler is not a constructor argument. A presenter made
    // by newInstance alone has none.
    RegisterPresenterAccessor.setErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
