/*
 * Yields CasCompilePresenter objects from providers of a CasListModel, a CasView and an
 * RxErrorHandler. get() reads the model and the view, passes them to the constructor through
 * newInstance, then sets the error handler through the injector. Each get() builds a separate
 * presenter because nothing is stored here.
 */
package di.presenter.factory;

import com.dalrevel.cn.mvp.presenter.me.CasCompilePresenter;
import com.dalrevel.cn.mvp.presenter.me.CasCompilePresenterErrorHandlerInjector;
import contract.CasListModel;
import contract.CasView;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CasCompilePresenter_Factory implements Factory<CasCompilePresenter> {
  private final Provider<CasListModel> modelProvider;

  /**
   * Supplies the CasView constructor argument.
   */
  private final Provider<CasView> dataProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CasCompilePresenter_Factory(Provider<CasListModel> modelProvider,
      Provider<CasView> dataProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static CasCompilePresenter_Factory create(
      Provider<CasListModel> modelProvider, Provider<CasView> dataProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CasCompilePresenter_Factory(modelProvider, dataProvider, rxErrorHandlerProvider);
  }

  /**
   * Runs the constructor alone; the error handler is added only in get().
   */
  public static CasCompilePresenter newInstance(CasListModel model, CasView data) {
    return new CasCompilePresenter(model, data);
  }

  @Override
  public CasCompilePresenter get() {
    CasCompilePresenter instance =
        newInstance(modelProvider.get(), dataProvider.get());
    // Done after construction, so the handler is absent while the constructor runs.
    CasCompilePresenterErrorHandlerInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
