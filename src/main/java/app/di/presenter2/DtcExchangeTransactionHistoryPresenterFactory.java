package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.DtcExchangeHistoryErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.DtcExchangeTransactionHistoryPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.DtcHistoryView;
import app.mvp.contract.TransactionHistoryModel;

public final class DtcExchangeTransactionHistoryPresenterFactory implements Factory<DtcExchangeTransactionHistoryPresenter> {
  private final Provider<TransactionHistoryModel> modelProvider;

  /**
   * Provides the DtcHistoryView passed as the presenter's second constructor argument.
   */
  private final Provider<DtcHistoryView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DtcExchangeTransactionHistoryPresenterFactory(
      Provider<TransactionHistoryModel> modelProvider, Provider<DtcHistoryView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static DtcExchangeTransactionHistoryPresenterFactory create(
      Provider<TransactionHistoryModel> modelProvider, Provider<DtcHistoryView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DtcExchangeTransactionHistoryPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs only; the setter call that get() makes afterwards is not applied to presenters made
   * here.
   */
  public static DtcExchangeTransactionHistoryPresenter newInstance(TransactionHistoryModel model,
      DtcHistoryView repository) {
    return new DtcExchangeTransactionHistoryPresenter(model, repository);
  }

  @Override
  public DtcExchangeTransactionHistoryPresenter get() {
    // Model and view are requested from their providers on every get(), so reuse across presenters
    // depends on their bindings.
    DtcExchangeTransactionHistoryPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    DtcExchangeHistoryErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
