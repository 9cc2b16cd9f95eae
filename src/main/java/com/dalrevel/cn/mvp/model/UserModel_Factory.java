package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces UserModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UserModel_Factory implements b_2<UserModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public UserModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Returns a new model on every call, querying the provider each time.
  @Override
  public UserModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UserModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new UserModel_Factory(repositoryManagerProvider);
  }

  public static UserModel newInstance(j_2 repositoryManager) {
    return new UserModel(repositoryManager);
  }
}
