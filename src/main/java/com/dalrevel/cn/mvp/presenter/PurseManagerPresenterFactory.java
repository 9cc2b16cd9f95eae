package com.dalrevel.cn.mvp.presenter;

import app.view.PurseSelectModel;
import app.view.PurseSelectView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on every get() call. Each provider is queried once per call, and the
 * error handler is injected after the constructor returns.
 */
public final class PurseManagerPresenterFactory implements gc.b_2<PurseManagerPresenter> {
  private final nc.a_2<PurseSelectModel> modelProvider;

  private final nc.a_2<PurseSelectView> viewProvider;

  private final nc.a_2<RxErrorHandler> errorHandlerProvider;

  public PurseManagerPresenterFactory(nc.a_2<PurseSelectModel> modelProvider,
      nc.a_2<PurseSelectView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PurseManagerPresenter get() {
    PurseManagerPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PurseManagerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static PurseManagerPresenterFactory create(nc.a_2<PurseSelectModel> modelProvider,
      nc.a_2<PurseSelectView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider) {
    return new PurseManagerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Runs the constructor only, so the returned presenter has no error handler yet.
   */
  public static PurseManagerPresenter newInstance(PurseSelectModel model, PurseSelectView rootView) {
    return new PurseManagerPresenter(model, rootView);
  }
}
