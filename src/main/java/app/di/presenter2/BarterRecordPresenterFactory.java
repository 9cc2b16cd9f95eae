package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.BarterRecordErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.BarterRecordPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.BarterRecordModel2;
import app.mvp.contract.BarterRecordView;

public final class BarterRecordPresenterFactory implements Factory<BarterRecordPresenter> {
  private final Provider<BarterRecordModel2> modelProvider;

  /**
   * Source of the BarterRecordView passed as the presenter's second constructor argument.
   */
  private final Provider<BarterRecordView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BarterRecordPresenterFactory(Provider<BarterRecordModel2> modelProvider,
      Provider<BarterRecordView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static BarterRecordPresenterFactory create(Provider<BarterRecordModel2> modelProvider,
      Provider<BarterRecordView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BarterRecordPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * The handler step is left out here; only get() adds it.
   */
  public static BarterRecordPresenter newInstance(BarterRecordModel2 model,
      BarterRecordView repository) {
    return new BarterRecordPresenter(model, repository);
  }

  @Override
  public BarterRecordPresenter get() {
    // Model and view are fetched fresh from their providers on each get(), so sharing between
    // presenters depends on those bindings.
    BarterRecordPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    BarterRecordErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
