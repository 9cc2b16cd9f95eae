/*
 * Produces MainPresenter objects as a Dagger Factory. get() reads a MainTabModel and a
 * FragmentListView from their providers and constructs the presenter through newInstance. It then
 * sets the presenter's error handler via MainPresenterMembersInjector, in that order, before
 * handing the presenter back.
 */
package com.dalrevel.cn.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.view.FragmentListView;
import app.view.MainTabModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * The constructor stores these without calling them, so resolving dependencies is deferred to
     * get().
     */
    private final Provider<MainTabModel> firstProvider;
  private final Provider<FragmentListView> secondProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  
  public MainPresenterFactory(
      Provider<MainTabModel> firstProvider, Provider<FragmentListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
        this.firstProvider=firstProvider;
        this.secondProvider=secondProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MainPresenterFactory create(
      Provider<MainTabModel> firstProvider, Provider<FragmentListView> secondProvider, Provider<RxErrorHandler> errorHandlerProvider
      ) {
    return new MainPresenterFactory(
        firstProvider, secondProvider, errorHandlerProvider);
  }
  
  /**
   * This builds the presenter without an error handler; pair it with MainPresenterMembersInjector
   * when it is called directly.
   */
  public static MainPresenter newInstance(MainTabModel mainTabModel, FragmentListView fragmentListView) {
    return new MainPresenter(mainTabModel, fragmentListView);
  }
  
  @Override
  public MainPresenter get() {
    // The presenter's constructor cannot use errorHandler, because the next line assigns it only
    // after construction.
    MainPresenter instance = newInstance(firstProvider.get(), secondProvider.get());
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }



}
