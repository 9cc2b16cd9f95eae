/*
 * Wires a DtcWithdrawPresenter for Dagger. The three providers are held uncalled until get().
 * get() builds the presenter from the DtcWithdrawModel2 and the DtcWithdrawModule, then takes the
 * error handler and sets it on the finished instance. create() gives a new factory around the
 * providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcWithdrawPresenterInjector;
import contract.DtcWithdrawModel2;
import contract.DtcWithdrawModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcWithdrawPresenter from the DtcWithdrawModel2
 * and the DtcWithdrawModule, then sets its RxErrorHandler.
 */
public final class DtcWithdrawPresenterFactory implements Factory<DtcWithdrawPresenter> {
  private final Provider<DtcWithdrawModel2> modelProvider;

  /**
   * Despite its name, it supplies a DtcWithdrawModule as the presenter's second constructor
   * argument.
   */
  private final Provider<DtcWithdrawModule> rootViewProvider;

  /**
   * Read only once the presenter exists, so the handler is never passed to the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcWithdrawPresenterFactory(Provider<DtcWithdrawModel2> modelProvider, Provider<DtcWithdrawModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcWithdrawPresenter get() {
    // Both providers are queried anew on each call; whether their objects are shared depends on
    // the providers.
    DtcWithdrawPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The order is needed: the injector works on the built instance, which has no handler before
    // this line.
    DtcWithdrawPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only, so nothing is built before get().
   */
  public static DtcWithdrawPresenterFactory create(Provider<DtcWithdrawModel2> modelProvider,
      Provider<DtcWithdrawModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcWithdrawPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcWithdrawPresenter newInstance(DtcWithdrawModel2 model, DtcWithdrawModule rootView) {
    return new DtcWithdrawPresenter(model, rootView);
  }
}
