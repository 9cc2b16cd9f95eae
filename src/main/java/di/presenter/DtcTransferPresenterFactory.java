/*
 * Wires a DtcTransferPresenter for Dagger. The factory keeps three providers and calls them only
 * in get(). There, the DtcTransferContract and the DtcTransferModule are passed to the
 * constructor, and afterwards the error handler is drawn and set on the built instance. create()
 * returns a factory around the given providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcTransferPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTransferPresenterInjector;
import contract.DtcTransferContract;
import contract.DtcTransferModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcTransferPresenter from the DtcTransferContract
 * and the DtcTransferModule, then sets its RxErrorHandler.
 */
public final class DtcTransferPresenterFactory implements Factory<DtcTransferPresenter> {
  /**
   * Supplies a DtcTransferContract as the presenter's first constructor argument.
   */
  private final Provider<DtcTransferContract> modelProvider;

  /**
   * Despite its name, it supplies a DtcTransferModule as the second constructor argument.
   */
  private final Provider<DtcTransferModule> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcTransferPresenterFactory(Provider<DtcTransferContract> modelProvider, Provider<DtcTransferModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcTransferPresenter get() {
    // Each call asks both providers again; whether they return shared objects depends on the
    // providers.
    DtcTransferPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must follow construction: before this line, the new presenter has no error handler.
    DtcTransferPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers, so building waits for get().
   */
  public static DtcTransferPresenterFactory create(Provider<DtcTransferContract> modelProvider,
      Provider<DtcTransferModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcTransferPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcTransferPresenter newInstance(DtcTransferContract model, DtcTransferModule rootView) {
    return new DtcTransferPresenter(model, rootView);
  }
}
