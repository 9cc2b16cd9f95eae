/*
 * Produces CertificationPresenter objects from providers of a PkAuthModel, a PkAuthView and an
 * RxErrorHandler. get() reads model then view, builds the presenter through newInstance and
 * completes it by injecting the error handler. Since nothing is cached, each call to get() creates
 * a fresh presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.CertificationPresenter;
import com.dalrevel.cn.mvp.presenter.me.CertificationPresenterErrorHandlerInjector;
import contract.PkAuthModel;
import contract.PkAuthView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  private final Provider<PkAuthModel> modelProvider;

  private final Provider<PkAuthView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CertificationPresenter_Factory(Provider<PkAuthModel> modelProvider,
      Provider<PkAuthView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static CertificationPresenter_Factory create(Provider<PkAuthModel> modelProvider,
      Provider<PkAuthView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CertificationPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs the presenter only; unlike get(), it does not set an error handler.
   */
  public static CertificationPresenter newInstance(PkAuthModel model, PkAuthView view) {
    return new CertificationPresenter(model, view);
  }

  @Override
  public CertificationPresenter get() {
    CertificationPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Happens after the constructor returns, so the presenter's constructor cannot use the
    // handler.
    CertificationPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
