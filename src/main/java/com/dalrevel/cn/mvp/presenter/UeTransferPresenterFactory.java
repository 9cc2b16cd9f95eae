/*
 * Builds UeTransferPresenter objects as a Dagger Factory. get() obtains a PurseModel and a
 * TransferView from their providers and passes them to the constructor through newInstance. It
 * then sets the error handler with UeTransferPresenterMembersInjector, so the presenter is
 * returned only after both steps.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.PurseModel;
import app.view.TransferView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UeTransferPresenterFactory implements Factory<UeTransferPresenter> {
    /**
     * The providers are stored as they are given and consulted only when get() builds a presenter.
     */
    private final Provider<PurseModel> firstProvider;
  private final Provider<TransferView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public UeTransferPresenterFactory(
      Provider<PurseModel> firstProvider, Provider<TransferView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static UeTransferPresenterFactory create(
      Provider<PurseModel> firstProvider, Provider<TransferView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new UeTransferPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This covers constructor arguments only; errorHandler stays unassigned until it is injected
   * separately.
   */
  public static UeTransferPresenter newInstance(PurseModel purseModel, TransferView transferView) {
    return new UeTransferPresenter(purseModel, transferView);
  }
  
  @Override
  public UeTransferPresenter get() {
    // The handler is written after the constructor returns, so the presenter's constructor must
    // not use errorHandler.
    UeTransferPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    UeTransferPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
