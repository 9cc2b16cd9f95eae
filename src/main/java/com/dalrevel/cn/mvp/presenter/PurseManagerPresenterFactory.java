/*
 * Creates PurseManagerPresenter objects from a PurseSelectModel provider and a PurseSelectView
 * provider, then sets the error handler through PurseManagerPresenterInjector. On each call, get
 * constructs the presenter first and injects the field second.
 */
package com.dalrevel.cn.mvp.presenter;

import app.view.PurseSelectModel;
import app.view.PurseSelectView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurseManagerPresenterFactory implements dagger.internal.Factory<PurseManagerPresenter> {
  private final javax.inject.Provider<PurseSelectModel> modelProvider;

  private final javax.inject.Provider<PurseSelectView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public PurseManagerPresenterFactory(javax.inject.Provider<PurseSelectModel> modelProvider,
      javax.inject.Provider<PurseSelectView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PurseManagerPresenter get() {
    // Each call resolves the model and view anew and builds a new presenter, so presenters from
    // separate calls share only what the providers return.
    PurseManagerPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PurseManagerPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static PurseManagerPresenterFactory create(javax.inject.Provider<PurseSelectModel> modelProvider,
      javax.inject.Provider<PurseSelectView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new PurseManagerPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Plain constructor call with no error handler; a presenter made only this way keeps
   * errorHandler unset.
   */
  public static PurseManagerPresenter newInstance(PurseSelectModel model, PurseSelectView rootView) {
    return new PurseManagerPresenter(model, rootView);
  }
}
