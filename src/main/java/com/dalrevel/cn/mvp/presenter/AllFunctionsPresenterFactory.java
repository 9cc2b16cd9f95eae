/*
 * Builds AllFunctionsPresenter objects for the dependency graph: get takes a model and a view from
 * their providers, constructs the presenter through newInstance, then has
 * AllFunctionsPresenterInjector set its error handler before returning it.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.HomeFunctionModel;
import app.view.HomeView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllFunctionsPresenterFactory implements dagger.internal.Factory<AllFunctionsPresenter> {
  private final javax.inject.Provider<HomeFunctionModel> modelProvider;

  private final javax.inject.Provider<HomeView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public AllFunctionsPresenterFactory(javax.inject.Provider<HomeFunctionModel> modelProvider,
      javax.inject.Provider<HomeView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AllFunctionsPresenter get() {
    // The constructor receives only the model and view, so the presenter's constructor runs before
    // errorHandler is assigned on the next line.
    AllFunctionsPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AllFunctionsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; none of them is asked for a value until get is called.
   */
  public static AllFunctionsPresenterFactory create(javax.inject.Provider<HomeFunctionModel> modelProvider,
      javax.inject.Provider<HomeView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new AllFunctionsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Static path that builds the presenter without setting an error handler.
   */
  public static AllFunctionsPresenter newInstance(HomeFunctionModel model, HomeView rootView) {
    return new AllFunctionsPresenter(model, rootView);
  }
}
