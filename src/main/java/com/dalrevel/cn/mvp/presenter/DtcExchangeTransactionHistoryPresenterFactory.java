package com.dalrevel.cn.mvp.presenter;

import app.view.BareModel;
import app.view.BareView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on every get() call. The model and view are passed to the constructor,
 * and the error handler is injected afterwards, so it is still null while the constructor runs.
 */
public final class DtcExchangeTransactionHistoryPresenterFactory implements gc.b_2<DtcExchangeTransactionHistoryPresenter> {
  private final nc.a_2<BareModel> modelProvider;

  private final nc.a_2<BareView> viewProvider;

  private final nc.a_2<RxErrorHandler> errorHandlerProvider;

  public DtcExchangeTransactionHistoryPresenterFactory(nc.a_2<BareModel> modelProvider,
      nc.a_2<BareView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryPresenter get() {
    DtcExchangeTransactionHistoryPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    DtcExchangeTransactionHistoryPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static DtcExchangeTransactionHistoryPresenterFactory create(
      nc.a_2<BareModel> modelProvider, nc.a_2<BareView> viewProvider,
      nc.a_2<RxErrorHandler> errorHandlerProvider) {
    return new DtcExchangeTransactionHistoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Runs the constructor only, so the presenter has no error handler until it is injected.
   */
  public static DtcExchangeTransactionHistoryPresenter newInstance(BareModel model,
      BareView rootView) {
    return new DtcExchangeTransactionHistoryPresenter(model, rootView);
  }
}
