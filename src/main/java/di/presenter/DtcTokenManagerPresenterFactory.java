/*
 * Wires a DtcTokenManagerPresenter for Dagger. The factory holds three providers and calls none of
 * them until get(). In get(), the DtcTokenManagerContract and the DtcTokenManagerModule go to the
 * constructor first, and then the error handler is set on the finished instance. create() gives a
 * new factory over the providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcTokenManagerPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcTokenManagerPresenterInjector;
import contract.DtcTokenManagerContract;
import contract.DtcTokenManagerModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcTokenManagerPresenter from the DtcTokenManagerContract
 * and the DtcTokenManagerModule, then sets its RxErrorHandler.
 */
public final class DtcTokenManagerPresenterFactory implements Factory<DtcTokenManagerPresenter> {
  /**
   * Supplies a DtcTokenManagerContract as the presenter's first constructor argument.
   */
  private final Provider<DtcTokenManagerContract> modelProvider;

  /**
   * Despite its name, it supplies a DtcTokenManagerModule as the presenter's second constructor
   * argument.
   */
  private final Provider<DtcTokenManagerModule> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcTokenManagerPresenterFactory(Provider<DtcTokenManagerContract> modelProvider, Provider<DtcTokenManagerModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcTokenManagerPresenter get() {
    // Each call asks both providers anew; whether the objects are shared or fresh depends on the
    // providers.
    DtcTokenManagerPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must come after construction, because the injector sets the handler on the existing
    // instance, which has none before this.
    DtcTokenManagerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get().
   */
  public static DtcTokenManagerPresenterFactory create(Provider<DtcTokenManagerContract> modelProvider,
      Provider<DtcTokenManagerModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcTokenManagerPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcTokenManagerPresenter newInstance(DtcTokenManagerContract model, DtcTokenManagerModule rootView) {
    return new DtcTokenManagerPresenter(model, rootView);
  }
}
