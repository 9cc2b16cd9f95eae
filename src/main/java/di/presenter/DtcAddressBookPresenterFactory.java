/*
 * Wires a DtcAddressBookPresenter for Dagger. The three providers stay unused until get(). get()
 * draws the DtcAddressBookModel2 and the DtcAddressBookModule to construct the presenter, then
 * draws the error handler and sets it on the finished instance. create() wraps the providers in a
 * new factory.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DtcAddressBookPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DtcAddressBookPresenterInjector;
import contract.DtcAddressBookModel2;
import contract.DtcAddressBookModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DtcAddressBookPresenter from the DtcAddressBookModel2
 * and the DtcAddressBookModule, then sets its RxErrorHandler.
 */
public final class DtcAddressBookPresenterFactory implements Factory<DtcAddressBookPresenter> {
  private final Provider<DtcAddressBookModel2> modelProvider;

  /**
   * Despite the field's name, it supplies a DtcAddressBookModule, the presenter's second
   * constructor argument.
   */
  private final Provider<DtcAddressBookModule> rootViewProvider;

  /**
   * Read only after construction, so the handler is never passed to the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DtcAddressBookPresenterFactory(Provider<DtcAddressBookModel2> modelProvider, Provider<DtcAddressBookModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcAddressBookPresenter get() {
    // Each call asks both providers again; whether their objects are shared or new depends on the
    // providers.
    DtcAddressBookPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must run after construction: before this line, the presenter has no error handler.
    DtcAddressBookPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only, so nothing is built before get().
   */
  public static DtcAddressBookPresenterFactory create(Provider<DtcAddressBookModel2> modelProvider,
      Provider<DtcAddressBookModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcAddressBookPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DtcAddressBookPresenter newInstance(DtcAddressBookModel2 model, DtcAddressBookModule rootView) {
    return new DtcAddressBookPresenter(model, rootView);
  }
}
