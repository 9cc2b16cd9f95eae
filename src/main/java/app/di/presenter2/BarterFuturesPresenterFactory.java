/*
 * Builds BarterFuturesPresenter objects for Dagger's Factory contract. get() takes a
 * FuturesRecordModel and a FuturesRecordView from the stored providers and builds the presenter
 * through newInstance. It then passes that presenter, with an RxErrorHandler, to
 * BarterFuturesErrorHandlerSetter. The presenter must exist before that call, because the setter
 * works on the built instance.
 */
package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.BarterFuturesErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.BarterFuturesPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.FuturesRecordModel;
import app.mvp.contract.FuturesRecordView;

public final class BarterFuturesPresenterFactory implements Factory<BarterFuturesPresenter> {
  private final Provider<FuturesRecordModel> modelProvider;

  /**
   * Yields the FuturesRecordView passed as the presenter's second constructor argument.
   */
  private final Provider<FuturesRecordView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BarterFuturesPresenterFactory(Provider<FuturesRecordModel> modelProvider,
      Provider<FuturesRecordView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static BarterFuturesPresenterFactory create(Provider<FuturesRecordModel> modelProvider,
      Provider<FuturesRecordView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BarterFuturesPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * A presenter made here alone has not been through BarterFuturesErrorHandlerSetter; only get()
   * adds that step.
   */
  public static BarterFuturesPresenter newInstance(FuturesRecordModel model,
      FuturesRecordView repository) {
    return new BarterFuturesPresenter(model, repository);
  }

  @Override
  public BarterFuturesPresenter get() {
    // Both providers are asked again on every call, so whether model and view are shared between
    // presenters depends on how they are bound.
    BarterFuturesPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    BarterFuturesErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
