/*
 * Builds PurchaseHistoryPresenter objects as a Dagger Factory. get() fetches a PurseListModel and
 * a PurchaseHistoryView from their providers and constructs the presenter through newInstance. It
 * then hands the presenter and the handler from errorHandlerProvider to
 * PurchaseHistoryPresenterMembersInjector before returning it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PurchaseHistoryView;
import app.view.PurseListModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseHistoryPresenterFactory implements Factory<PurchaseHistoryPresenter> {
    /**
     * Nothing is resolved at construction time; all three providers are read only inside get().
     */
    private final Provider<PurseListModel> firstProvider;
  private final Provider<PurchaseHistoryView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public PurchaseHistoryPresenterFactory(
      Provider<PurseListModel> firstProvider, Provider<PurchaseHistoryView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PurchaseHistoryPresenterFactory create(
      Provider<PurseListModel> firstProvider, Provider<PurchaseHistoryView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new PurchaseHistoryPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * The view argument is stored in the presenter as passed; errorHandler is left for a separate
   * injection step.
   */
  public static PurchaseHistoryPresenter newInstance(PurseListModel model, PurchaseHistoryView purseListView) {
    return new PurchaseHistoryPresenter(model, purseListView);
  }
  
  @Override
  public PurchaseHistoryPresenter get() {
    // The error handler is set only after the constructor returns, so the presenter must not
    // depend on it during construction.
    PurchaseHistoryPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    PurchaseHistoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
