/*
 * Wires a DappSearchPresenter for Dagger. The factory keeps its three providers and calls them
 * only inside get(). get() takes the model and view to construct the presenter, then sets the
 * error handler on that instance. create() builds a factory from the same three providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.DappSearchPresenterInjector;
import contract.DappSearchModel2;
import contract.DappSearchView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new DappSearchPresenter from the DappSearchModel2
 * and the DappSearchView, then sets its RxErrorHandler.
 */
public final class DappSearchPresenterFactory implements Factory<DappSearchPresenter> {
  private final Provider<DappSearchModel2> modelProvider;

  /**
   * Supplies the presenter's second constructor argument.
   */
  private final Provider<DappSearchView> rootViewProvider;

  /**
   * Consulted last in get(), once the presenter exists.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DappSearchPresenterFactory(Provider<DappSearchModel2> modelProvider, Provider<DappSearchView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DappSearchPresenter get() {
    // Each call queries the model and view providers anew; whether their objects are shared
    // depends on the providers.
    DappSearchPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // The order matters: the handler can only be injected into an instance that already exists,
    // and it is absent before this line.
    DappSearchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Holds the providers and defers every build to get().
   */
  public static DappSearchPresenterFactory create(Provider<DappSearchModel2> modelProvider,
      Provider<DappSearchView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new DappSearchPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static DappSearchPresenter newInstance(DappSearchModel2 model, DappSearchView rootView) {
    return new DappSearchPresenter(model, rootView);
  }
}
