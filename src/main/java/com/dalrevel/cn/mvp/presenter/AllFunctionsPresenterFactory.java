package com.dalrevel.cn.mvp.presenter;

import app.view.HomeFunctionModel;
import app.view.HomeView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on every get() call. The error handler is set after construction, so the
 * constructor cannot rely on it.
 */
public final class AllFunctionsPresenterFactory implements gc.b_2<AllFunctionsPresenter> {
  private final nc.a_2<HomeFunctionModel> modelProvider;

  private final nc.a_2<HomeView> viewProvider;

  private final nc.a_2<RxErrorHandler> errorHandlerProvider;

  public AllFunctionsPresenterFactory(nc.a_2<HomeFunctionModel> modelProvider,
      nc.a_2<HomeView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AllFunctionsPresenter get() {
    AllFunctionsPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AllFunctionsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static AllFunctionsPresenterFactory create(nc.a_2<HomeFunctionModel> modelProvider,
      nc.a_2<HomeView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider) {
    return new AllFunctionsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Runs the constructor only, and no error handler is set.
   */
  public static AllFunctionsPresenter newInstance(HomeFunctionModel model, HomeView rootView) {
    return new AllFunctionsPresenter(model, rootView);
  }
}
