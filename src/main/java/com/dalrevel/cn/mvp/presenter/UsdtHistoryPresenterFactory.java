/*
 * Supplies UsdtHistoryPresenter instances through Dagger's Factory contract. get() asks the
 * DepositModel and DepositView providers for values and constructs the presenter through
 * newInstance. It then injects the RxErrorHandler into the presenter via
 * UsdtHistoryPresenterMembersInjector, and returns it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.DepositModel;
import app.view.DepositView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsdtHistoryPresenterFactory implements Factory<UsdtHistoryPresenter> {
    /**
     * These are not called in the constructor; get() resolves all three providers on every
     * invocation.
     */
    private final Provider<DepositModel> firstProvider;
  private final Provider<DepositView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public UsdtHistoryPresenterFactory(
      Provider<DepositModel> firstProvider, Provider<DepositView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static UsdtHistoryPresenterFactory create(
      Provider<DepositModel> firstProvider, Provider<DepositView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new UsdtHistoryPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * The DepositView is passed to the presenter as the history view; the error handler is not set
   * by this method.
   */
  public static UsdtHistoryPresenter newInstance(DepositModel model, DepositView usdtHistoryView) {
    return new UsdtHistoryPresenter(model, usdtHistoryView);
  }
  
  @Override
  public UsdtHistoryPresenter get() {
    // The presenter's constructor runs first, so errorHandler is still unassigned while it
    // executes.
    UsdtHistoryPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    UsdtHistoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
