/*
 * Supplies DtcExchangeTransactionHistoryPresenter objects: get reads a BareModel and a BareView
 * from providers and builds the presenter via newInstance. It then passes the error handler to
 * DtcExchangeTransactionHistoryPresenterInjector, which writes it into the presenter's field.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.BareModel;
import app.view.BareView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtcExchangeTransactionHistoryPresenterFactory implements dagger.internal.Factory<DtcExchangeTransactionHistoryPresenter> {
  private final javax.inject.Provider<BareModel> modelProvider;

  private final javax.inject.Provider<BareView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public DtcExchangeTransactionHistoryPresenterFactory(javax.inject.Provider<BareModel> modelProvider,
      javax.inject.Provider<BareView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryPresenter get() {
    // Each call asks every provider again and creates a new presenter; its error handler field
    // stays unset until the next line runs.
    DtcExchangeTransactionHistoryPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    DtcExchangeTransactionHistoryPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Holds only references to the providers; no dependency is resolved until get.
   */
  public static DtcExchangeTransactionHistoryPresenterFactory create(
      javax.inject.Provider<BareModel> modelProvider, javax.inject.Provider<BareView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new DtcExchangeTransactionHistoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Static so callers can build the presenter without a factory, but this path sets no error
   * handler.
   */
  public static DtcExchangeTransactionHistoryPresenter newInstance(BareModel model,
      BareView rootView) {
    return new DtcExchangeTransactionHistoryPresenter(model, rootView);
  }
}
