/*
 * Dagger factory for UserModel. It builds a new model from the provider's repository manager on
 * every get() call.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // Without a scope, each injection point receives its own UserModel.
    return newInstance(repositoryManagerProvider.get());
  }

  // Does not touch the provider until get() is called.
  public static UserModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel_Factory(repositoryManagerProvider);
  }

  public static UserModel newInstance(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
