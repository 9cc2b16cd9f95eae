/*
 * Makes SecretPaymentPresenter objects from providers of an AuthorizeModel, an AuthorizeView and
 * an RxErrorHandler. get() obtains model and view, builds through newInstance, then injects the
 * error handler. Nothing is cached in this factory, so every get() produces a distinct presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.SecretPaymentPresenter;
import com.dalrevel.cn.mvp.presenter.me.SecretPaymentPresenterErrorHandlerInjector;
import contract.AuthorizeModel;
import contract.AuthorizeView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class SecretPaymentPresenter_Factory implements Factory<SecretPaymentPresenter> {
  private final Provider<AuthorizeModel> modelProvider;

  private final Provider<AuthorizeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public SecretPaymentPresenter_Factory(Provider<AuthorizeModel> modelProvider,
      Provider<AuthorizeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static SecretPaymentPresenter_Factory create(Provider<AuthorizeModel> modelProvider,
      Provider<AuthorizeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new SecretPaymentPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Only the constructor runs here; get() is what adds the error handler.
   */
  public static SecretPaymentPresenter newInstance(AuthorizeModel model, AuthorizeView view) {
    return new SecretPaymentPresenter(model, view);
  }

  @Override
  public SecretPaymentPresenter get() {
    SecretPaymentPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Set after construction, so the constructor never sees the handler.
    SecretPaymentPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
