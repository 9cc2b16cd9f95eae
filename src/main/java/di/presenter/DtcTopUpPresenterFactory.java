/*
 * Wires a DtcTopUpPresenter for Dagger. The three providers stay unused until get(). get()
 * constructs the presenter from the DtcTopUpContract and the DtcTopUpModule, then takes the error
 * handler and sets it on that instance. create() wraps the providers in a new factory.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcTopUpPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTopUpPresenterInjector;
import contract.DtcTopUpContract;
import contract.DtcTopUpModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcTopUpPresenter from the DtcTopUpContract
 * and the DtcTopUpModule, then sets its RxErrorHandler.
 */
public final class DtcTopUpPresenterFactory implements Factory<DtcTopUpPresenter> {
  /**
   * Supplies a DtcTopUpContract as the presenter's first constructor argument.
   */
  private final Provider<DtcTopUpContract> modelProvider;

  /**
   * Despite its name, it supplies a DtcTopUpModule, the second constructor argument.
   */
  private final Provider<DtcTopUpModule> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcTopUpPresenterFactory(Provider<DtcTopUpContract> modelProvider, Provider<DtcTopUpModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcTopUpPresenter get() {
    // Each call queries both providers again; whether their objects are shared depends on the
    // providers.
    DtcTopUpPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction: the presenter has no error handler until this line.
    DtcTopUpPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Holds the providers and defers all building to get().
   */
  public static DtcTopUpPresenterFactory create(Provider<DtcTopUpContract> modelProvider,
      Provider<DtcTopUpModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcTopUpPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcTopUpPresenter newInstance(DtcTopUpContract model, DtcTopUpModule rootView) {
    return new DtcTopUpPresenter(model, rootView);
  }
}
