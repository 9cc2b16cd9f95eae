/*
 * Creates SplashPresenter instances for Dagger's Factory interface. get() takes an AuthConfigModel
 * and an AdvertisingView from the stored providers and builds the presenter with them through
 * newInstance. It then assigns its errorHandler through SplashPresenterMembersInjector before
 * returning it.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.AdvertisingView;
import app.view.AuthConfigModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    /**
     * No provider is called during construction; resolution waits until get().
     */
    private final Provider<AuthConfigModel> firstProvider;
  private final Provider<AdvertisingView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public SplashPresenterFactory(
      Provider<AuthConfigModel> firstProvider, Provider<AdvertisingView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SplashPresenterFactory create(
      Provider<AuthConfigModel> firstProvider, Provider<AdvertisingView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new SplashPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This builds a presenter without an error handler; direct callers should follow up with
   * SplashPresenterMembersInjector.injectErrorHandler.
   */
  public static SplashPresenter newInstance(AuthConfigModel authConfigModel, AdvertisingView advertisingView) {
    return new SplashPresenter(authConfigModel, advertisingView);
  }
  
  @Override
  public SplashPresenter get() {
    // The presenter is constructed before the field is injected, so errorHandler is unavailable
    // inside its constructor.
    SplashPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
