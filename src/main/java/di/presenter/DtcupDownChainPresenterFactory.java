/*
 * Wires a DtcupDownChainPresenter for Dagger. The factory holds its three providers and calls none
 * of them before get(). get() hands the DtcUpDownChainModel and the DtcUpDownChainModule to the
 * constructor, then draws the error handler and sets it on the new instance. create() returns a
 * factory built from the providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcupDownChainPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcupDownChainPresenterInjector;
import contract.DtcUpDownChainModel;
import contract.DtcUpDownChainModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcupDownChainPresenter from the DtcUpDownChainModel
 * and the DtcUpDownChainModule, then sets its RxErrorHandler.
 */
public final class DtcupDownChainPresenterFactory implements Factory<DtcupDownChainPresenter> {
  private final Provider<DtcUpDownChainModel> modelProvider;

  /**
   * Despite its name, it supplies a DtcUpDownChainModule as the presenter's second constructor
   * argument.
   */
  private final Provider<DtcUpDownChainModule> rootViewProvider;

  /**
   * Used only after construction, never as a constructor argument.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcupDownChainPresenterFactory(Provider<DtcUpDownChainModel> modelProvider, Provider<DtcUpDownChainModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcupDownChainPresenter get() {
    // Each call asks both providers again; whether their objects are shared or fresh depends on
    // the providers.
    DtcupDownChainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must run after construction: the presenter has no error handler until this line.
    DtcupDownChainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them, so building is deferred to get().
   */
  public static DtcupDownChainPresenterFactory create(Provider<DtcUpDownChainModel> modelProvider,
      Provider<DtcUpDownChainModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcupDownChainPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcupDownChainPresenter newInstance(DtcUpDownChainModel model, DtcUpDownChainModule rootView) {
    return new DtcupDownChainPresenter(model, rootView);
  }
}
