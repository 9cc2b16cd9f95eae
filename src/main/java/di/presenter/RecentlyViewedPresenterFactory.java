/*
 * Wires a RecentlyViewedPresenter for Dagger. The three providers stay uncalled until get(). get()
 * passes the RecentlyViewedModel2 and the RecentlyViewedModule to the constructor, then draws the
 * error handler and sets it on the built presenter. create() wraps the providers in a new factory.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.RecentlyViewedPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.RecentlyViewedPresenterInjector;
import contract.RecentlyViewedModel2;
import contract.RecentlyViewedModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new RecentlyViewedPresenter from the RecentlyViewedModel2
 * and the RecentlyViewedModule, then sets its RxErrorHandler.
 */
public final class RecentlyViewedPresenterFactory implements Factory<RecentlyViewedPresenter> {
  private final Provider<RecentlyViewedModel2> modelProvider;

  /**
   * Despite its name, it supplies a RecentlyViewedModule as the presenter's second constructor
   * argument.
   */
  private final Provider<RecentlyViewedModule> rootViewProvider;

  /**
   * Read last in get(), once the presenter has been constructed.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public RecentlyViewedPresenterFactory(Provider<RecentlyViewedModel2> modelProvider, Provider<RecentlyViewedModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RecentlyViewedPresenter get() {
    // Each call queries both providers again; whether their objects are shared depends on the
    // providers.
    RecentlyViewedPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Has to follow construction: the injector sets the handler on the existing instance, which
    // has none before this.
    RecentlyViewedPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get().
   */
  public static RecentlyViewedPresenterFactory create(Provider<RecentlyViewedModel2> modelProvider,
      Provider<RecentlyViewedModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new RecentlyViewedPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static RecentlyViewedPresenter newInstance(RecentlyViewedModel2 model, RecentlyViewedModule rootView) {
    return new RecentlyViewedPresenter(model, rootView);
  }
}
