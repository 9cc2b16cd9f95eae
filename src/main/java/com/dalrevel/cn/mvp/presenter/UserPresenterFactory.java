package com.dalrevel.cn.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.view.PermissionView;
import app.view.UserListModel;

import com.dalrevel.cn.mvp.model.entity.User;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new UserPresenter on every get() call from seven providers. Only the model and view
 * reach the constructor. The error handler, collaborator, application, user list and adapter are
 * set afterwards.
 */
public final class UserPresenterFactory implements gc.b_2<UserPresenter> {
  private final nc.a_2<UserListModel> modelProvider;

  private final nc.a_2<PermissionView> viewProvider;

  private final nc.a_2<RxErrorHandler> errorHandlerProvider;

  private final nc.a_2<k5.e_2> appManagerProvider;

  private final nc.a_2<Application> applicationProvider;

  private final nc.a_2<List<User>> userListProvider;

  private final nc.a_2<RecyclerView.Adapter> adapterProvider;

  public UserPresenterFactory(nc.a_2<UserListModel> modelProvider,
      nc.a_2<PermissionView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider,
      nc.a_2<k5.e_2> appManagerProvider, nc.a_2<Application> applicationProvider,
      nc.a_2<List<User>> userListProvider, nc.a_2<RecyclerView.Adapter> adapterProvider) {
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
    // The five injections happen in this order after the constructor returns, so the constructor
    // cannot rely on any of those fields.
    UserPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    UserPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterInjector.injectCollaborator(instance, appManagerProvider.get());
    UserPresenterInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterInjector.injectUsers(instance, userListProvider.get());
    UserPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static UserPresenterFactory create(nc.a_2<UserListModel> modelProvider,
      nc.a_2<PermissionView> viewProvider, nc.a_2<RxErrorHandler> errorHandlerProvider,
      nc.a_2<k5.e_2> appManagerProvider, nc.a_2<Application> applicationProvider,
      nc.a_2<List<User>> userListProvider, nc.a_2<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, userListProvider, adapterProvider);
  }

  /**
   * Runs the constructor only, so none of the five injected fields is set on the returned
   * presenter.
   */
  public static UserPresenter newInstance(UserListModel model, PermissionView rootView) {
    return new UserPresenter(model, rootView);
  }
}
