/*
 * Supplies PurchaseOrderPresenter instances through Dagger's Factory contract. get() asks the
 * DosStockInModel and DosStockInView providers for values and builds the presenter from them
 * through newInstance. It then completes the presenter by injecting the RxErrorHandler through
 * PurchaseOrderPresenterMembersInjector.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.DosStockInModel;
import app.view.DosStockInView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseOrderPresenterFactory implements Factory<PurchaseOrderPresenter> {
    /**
     * The providers are kept unresolved; get() queries them once per call, in declaration order.
     */
    private final Provider<DosStockInModel> firstProvider;
  private final Provider<DosStockInView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public PurchaseOrderPresenterFactory(
      Provider<DosStockInModel> firstProvider, Provider<DosStockInView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PurchaseOrderPresenterFactory create(
      Provider<DosStockInModel> firstProvider, Provider<DosStockInView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new PurchaseOrderPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This uses constructor injection only; callers that bypass get() must set errorHandler through
   * the members injector themselves.
   */
  public static PurchaseOrderPresenter newInstance(DosStockInModel model, DosStockInView dosStockInView) {
    return new PurchaseOrderPresenter(model, dosStockInView);
  }
  
  @Override
  public PurchaseOrderPresenter get() {
    // The presenter is fully built before errorHandler is written, so its constructor sees the
    // field unassigned.
    PurchaseOrderPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    PurchaseOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
