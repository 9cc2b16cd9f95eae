/*
 * Builds UeSwapQRPresenter objects from providers of a PurseModel, a SwapResultView and an
 * RxErrorHandler. get() obtains model and view, constructs through newInstance, then injects the
 * error handler. The factory caches nothing, so each call to get() makes a separate presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.UeSwapQRPresenter;
import com.dalrevel.cn.mvp.presenter.me.UeSwapQRPresenterErrorHandlerInjector;
import contract.PurseModel;
import contract.SwapResultView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class UeSwapQRPresenter_Factory implements Factory<UeSwapQRPresenter> {
  private final Provider<PurseModel> modelProvider;

  private final Provider<SwapResultView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UeSwapQRPresenter_Factory(Provider<PurseModel> modelProvider,
      Provider<SwapResultView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static UeSwapQRPresenter_Factory create(Provider<PurseModel> modelProvider,
      Provider<SwapResultView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UeSwapQRPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructor only; a presenter from here has no error handler until get() or another caller
   * sets one.
   */
  public static UeSwapQRPresenter newInstance(PurseModel model, SwapResultView view) {
    return new UeSwapQRPresenter(model, view);
  }

  @Override
  public UeSwapQRPresenter get() {
    UeSwapQRPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Set after construction, so it is missing while the constructor runs.
    UeSwapQRPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
