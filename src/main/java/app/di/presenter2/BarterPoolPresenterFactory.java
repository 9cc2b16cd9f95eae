package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.BarterPoolErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.BarterPoolPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.TradingMarketModel;
import app.mvp.contract.TradingMarketView;

public final class BarterPoolPresenterFactory implements Factory<BarterPoolPresenter> {
  private final Provider<TradingMarketModel> modelProvider;

  /**
   * Provides the TradingMarketView that becomes the presenter's second constructor argument.
   */
  private final Provider<TradingMarketView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public BarterPoolPresenterFactory(Provider<TradingMarketModel> modelProvider,
      Provider<TradingMarketView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static BarterPoolPresenterFactory create(Provider<TradingMarketModel> modelProvider,
      Provider<TradingMarketView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new BarterPoolPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter only; the error-handler call that get() makes afterwards is not applied
   * here.
   */
  public static BarterPoolPresenter newInstance(TradingMarketModel model,
      TradingMarketView repository) {
    return new BarterPoolPresenter(model, repository);
  }

  @Override
  public BarterPoolPresenter get() {
    BarterPoolPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Runs after construction, because the handler is attached to an existing instance rather than
    // passed to the constructor.
    BarterPoolErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
