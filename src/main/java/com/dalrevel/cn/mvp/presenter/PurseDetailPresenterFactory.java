/*
 * Produces PurseDetailPresenter objects as a Dagger Factory. get() reads a PurseHistoryModel and a
 * PurseHistoryView from their providers and constructs the presenter through newInstance. It then
 * calls PurseDetailPresenterInjector.injectErrorHandler with the handler from
 * errorHandlerProvider, and returns the finished presenter.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PurseHistoryModel;
import app.view.PurseHistoryView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurseDetailPresenterFactory implements Factory<PurseDetailPresenter> {
    /**
     * These are only stored by the constructor; each get() call reads every provider anew.
     */
    private final Provider<PurseHistoryModel> firstProvider;
  private final Provider<PurseHistoryView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public PurseDetailPresenterFactory(
      Provider<PurseHistoryModel> firstProvider, Provider<PurseHistoryView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static PurseDetailPresenterFactory create(
      Provider<PurseHistoryModel> firstProvider, Provider<PurseHistoryView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new PurseDetailPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * Only the model and view reach the constructor; the error handler is not part of this step.
   */
  public static PurseDetailPresenter newInstance(PurseHistoryModel model, PurseHistoryView purseHistoryView) {
    return new PurseDetailPresenter(model, purseHistoryView);
  }
  
  @Override
  public PurseDetailPresenter get() {
    // Injection follows construction, so the presenter's constructor runs before its error handler
    // is supplied.
    PurseDetailPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    PurseDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
