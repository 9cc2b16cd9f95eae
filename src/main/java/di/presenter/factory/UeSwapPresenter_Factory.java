/*
 * Creates UeSwapPresenter objects from providers of a SwapModel, a SwapView and an RxErrorHandler.
 * get() reads the model and view, builds the presenter through newInstance and then injects the
 * error handler. No presenter is retained, so each get() returns a new one.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.UeSwapPresenter;
import com.dalrevel.cn.mvp.presenter.me.UeSwapPresenterErrorHandlerInjector;
import contract.SwapModel;
import contract.SwapView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class UeSwapPresenter_Factory implements Factory<UeSwapPresenter> {
  private final Provider<SwapModel> modelProvider;

  private final Provider<SwapView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UeSwapPresenter_Factory(Provider<SwapModel> modelProvider,
      Provider<SwapView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static UeSwapPresenter_Factory create(Provider<SwapModel> modelProvider,
      Provider<SwapView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UeSwapPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs without an error handler; get() adds it afterwards.
   */
  public static UeSwapPresenter newInstance(SwapModel model, SwapView view) {
    return new UeSwapPresenter(model, view);
  }

  @Override
  public UeSwapPresenter get() {
    UeSwapPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injected once the constructor has finished, so the constructor cannot use the handler.
    UeSwapPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
