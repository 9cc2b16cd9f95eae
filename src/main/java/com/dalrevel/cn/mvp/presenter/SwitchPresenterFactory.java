/*
 * Produces SwitchPresenter objects backed by a UserProfileModel and a UserProfileView. get builds
 * the presenter through newInstance and then has SwitchPresenterInjector assign the error handler
 * taken from its provider.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.UserProfileModel;
import app.view.UserProfileView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwitchPresenterFactory implements dagger.internal.Factory<SwitchPresenter> {
  private final javax.inject.Provider<UserProfileModel> modelProvider;

  private final javax.inject.Provider<UserProfileView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public SwitchPresenterFactory(javax.inject.Provider<UserProfileModel> modelProvider,
      javax.inject.Provider<UserProfileView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SwitchPresenter get() {
    // Construction needs only the model and view; the error handler provider is read after the
    // presenter exists.
    SwitchPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SwitchPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them.
   */
  public static SwitchPresenterFactory create(javax.inject.Provider<UserProfileModel> modelProvider,
      javax.inject.Provider<UserProfileView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new SwitchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter directly and leaves field injection to the caller.
   */
  public static SwitchPresenter newInstance(UserProfileModel model, UserProfileView rootView) {
    return new SwitchPresenter(model, rootView);
  }
}
