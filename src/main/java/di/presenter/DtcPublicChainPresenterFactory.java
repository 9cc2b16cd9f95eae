/*
 * Wires a DtcPublicChainPresenter for Dagger. The three providers are kept uncalled until get().
 * get() passes the DtcPublicChainContract and the DtcPublicChainModule to the constructor, then
 * draws the error handler and sets it on the built presenter. create() returns a factory around
 * the providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcPublicChainPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcPublicChainPresenterInjector;
import contract.DtcPublicChainContract;
import contract.DtcPublicChainModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcPublicChainPresenter from the DtcPublicChainContract
 * and the DtcPublicChainModule, then sets its RxErrorHandler.
 */
public final class DtcPublicChainPresenterFactory implements Factory<DtcPublicChainPresenter> {
  /**
   * Supplies a DtcPublicChainContract as the presenter's first constructor argument.
   */
  private final Provider<DtcPublicChainContract> modelProvider;

  /**
   * Despite its name, it supplies a DtcPublicChainModule as the presenter's second constructor
   * argument.
   */
  private final Provider<DtcPublicChainModule> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcPublicChainPresenterFactory(Provider<DtcPublicChainContract> modelProvider, Provider<DtcPublicChainModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcPublicChainPresenter get() {
    // Both providers are queried again on each call; whether their objects are shared depends on
    // the providers.
    DtcPublicChainPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction: the presenter has no error handler until this line.
    DtcPublicChainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them, so building waits for get().
   */
  public static DtcPublicChainPresenterFactory create(Provider<DtcPublicChainContract> modelProvider,
      Provider<DtcPublicChainModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcPublicChainPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcPublicChainPresenter newInstance(DtcPublicChainContract model, DtcPublicChainModule rootView) {
    return new DtcPublicChainPresenter(model, rootView);
  }
}
