/*
 * Wires a DappListPresenter for Dagger. The three providers are held untouched until get(). get()
 * takes the model and view first to construct the presenter, then takes the error handler and sets
 * it on the built instance. create() returns a factory around the given providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DappListPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DappListPresenterInjector;
import contract.DappListModel2;
import contract.DappListView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DappListPresenter from the DappListModel2
 * and the DappListView, then sets its RxErrorHandler.
 */
public final class DappListPresenterFactory implements Factory<DappListPresenter> {
  private final Provider<DappListModel2> modelProvider;

  /**
   * Supplies the presenter's second constructor argument.
   */
  private final Provider<DappListView> rootViewProvider;

  /**
   * Used only after construction, never as a constructor argument.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DappListPresenterFactory(Provider<DappListModel2> modelProvider, Provider<DappListView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DappListPresenter get() {
    // Each call queries both providers again; whether their objects are shared or fresh depends on
    // the providers.
    DappListPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction: the injector needs the built instance, which lacks a handler
    // until now.
    DappListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without calling them, so building waits for get().
   */
  public static DappListPresenterFactory create(Provider<DappListModel2> modelProvider,
      Provider<DappListView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DappListPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DappListPresenter newInstance(DappListModel2 model, DappListView rootView) {
    return new DappListPresenter(model, rootView);
  }
}
