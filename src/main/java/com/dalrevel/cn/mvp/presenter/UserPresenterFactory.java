/*
 * Assembles UserPresenter objects from seven providers. get constructs the presenter with only the
 * UserListModel and the PermissionView, then fills five more members through UserPresenterInjector
 * in a fixed order: error handler, app manager, application, user list and adapter. None of these
 * five is set while the presenter's constructor runs, so code there cannot rely on them.
 */
package com.dalrevel.cn.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.view.PermissionView;
import app.view.UserListModel;

import com.dalrevel.cn.mvp.model.entity.User;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements dagger.internal.Factory<UserPresenter> {
  private final javax.inject.Provider<UserListModel> modelProvider;

  private final javax.inject.Provider<PermissionView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<List<User>> userListProvider;

  /**
   * The raw RecyclerView.Adapter type accepts whatever adapter implementation the graph binds.
   */
  private final javax.inject.Provider<RecyclerView.Adapter> adapterProvider;

  public UserPresenterFactory(javax.inject.Provider<UserListModel> modelProvider,
      javax.inject.Provider<PermissionView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<List<User>> userListProvider, javax.inject.Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userListProvider = userListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public UserPresenter get() {
    // Each of the seven providers is asked once per call, so a provider that makes new objects
    // gives each presenter its own list and adapter.
    UserPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    UserPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterInjector.injectCollaborator(instance, appManagerProvider.get());
    UserPresenterInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterInjector.injectUsers(instance, userListProvider.get());
    UserPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Arguments must follow the constructor's order: model, view, error handler, app manager,
   * application, user list, adapter.
   */
  public static UserPresenterFactory create(javax.inject.Provider<UserListModel> modelProvider,
      javax.inject.Provider<PermissionView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<List<User>> userListProvider, javax.inject.Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, userListProvider, adapterProvider);
  }

  /**
   * Direct construction path that sets none of the five injected members.
   */
  public static UserPresenter newInstance(UserListModel model, PermissionView rootView) {
    return new UserPresenter(model, rootView);
  }
}
