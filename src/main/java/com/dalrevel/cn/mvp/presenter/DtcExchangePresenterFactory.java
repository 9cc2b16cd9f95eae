/*
 * Supplies DtcExchangePresenter instances through Dagger's Factory contract. get() asks the
 * SwapModel and SwapView providers for values and builds the presenter from them through
 * newInstance. It then fills the errorHandler field through DtcExchangePresenterMembersInjector
 * before returning it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.SwapModel;
import app.view.SwapView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DtcExchangePresenterFactory implements Factory<DtcExchangePresenter> {
    /**
     * Held without being called; each get() asks all three providers again.
     */
    private final Provider<SwapModel> firstProvider;
  private final Provider<SwapView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public DtcExchangePresenterFactory(
      Provider<SwapModel> firstProvider, Provider<SwapView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static DtcExchangePresenterFactory create(
      Provider<SwapModel> firstProvider, Provider<SwapView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new DtcExchangePresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * Only the two constructor arguments are supplied here; errorHandler stays unset until it is
   * injected separately.
   */
  public static DtcExchangePresenter newInstance(SwapModel model, SwapView swapView) {
    return new DtcExchangePresenter(model, swapView);
  }
  
  @Override
  public DtcExchangePresenter get() {
    // The field is injected after construction, so errorHandler is not yet assigned while the
    // constructor body runs.
    DtcExchangePresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    DtcExchangePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
