/*
 * Builds CreateDtcWalletPresenter objects for Dagger's Factory interface. Each get() call takes a
 * WalletCreateModel and a SelectionView from their providers and passes them to the constructor
 * through newInstance. It then sets the presenter's error handler field through
 * CreateDtcWalletPresenterMembersInjector, so the returned presenter has been given all three
 * dependencies.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.SelectionView;
import app.view.WalletCreateModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateDtcWalletPresenterFactory implements Factory<CreateDtcWalletPresenter> {
    /**
     * The providers are only stored here; none is queried until get() runs.
     */
    private final Provider<WalletCreateModel> firstProvider;
  private final Provider<SelectionView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public CreateDtcWalletPresenterFactory(
      Provider<WalletCreateModel> firstProvider, Provider<SelectionView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static CreateDtcWalletPresenterFactory create(
      Provider<WalletCreateModel> firstProvider, Provider<SelectionView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new CreateDtcWalletPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This does constructor injection only and leaves errorHandler unassigned, so direct callers
   * must inject it themselves.
   */
  public static CreateDtcWalletPresenter newInstance(WalletCreateModel walletCreateModel, SelectionView selectionView) {
    return new CreateDtcWalletPresenter(walletCreateModel, selectionView);
  }
  
  @Override
  public CreateDtcWalletPresenter get() {
    // Construction comes first, so the presenter's constructor runs before errorHandler is
    // assigned and cannot rely on it.
    CreateDtcWalletPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    CreateDtcWalletPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
