/*
 * Builds CasPresenter objects from providers of a CasCreateModel, a CasListView and an
 * RxErrorHandler. get() obtains model and view, constructs through newInstance and then injects
 * the error handler. The factory holds no instance, so every get() gives a new presenter.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.CasPresenter;
import com.dalrevel.cn.mvp.presenter.me.CasPresenterErrorHandlerInjector;
import contract.CasCreateModel;
import contract.CasListView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CasPresenter_Factory implements Factory<CasPresenter> {
  private final Provider<CasCreateModel> modelProvider;

  private final Provider<CasListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CasPresenter_Factory(Provider<CasCreateModel> modelProvider,
      Provider<CasListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static CasPresenter_Factory create(Provider<CasCreateModel> modelProvider,
      Provider<CasListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CasPresenter_Factory(modelProvider, viewProvider, rxErrorHandlerProvider);
  }

  /**
   * Only calls the constructor; the returned presenter lacks an error handler until get() adds
   * one.
   */
  public static CasPresenter newInstance(CasCreateModel model, CasListView view) {
    return new CasPresenter(model, view);
  }

  @Override
  public CasPresenter get() {
    CasPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Injected after construction, so the handler is not yet set when the constructor runs.
    CasPresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
