/*
 * Dagger Factory that builds ForgetOrResetPasswordModel from a Provider of IRepositoryManager.
 */
package com.dalrevel.cn.mvp.model.login;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ForgetOrResetPasswordModel_Factory implements Factory<ForgetOrResetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ForgetOrResetPasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetOrResetPasswordModel get() {
    // Each call takes a fresh manager from the provider and constructs a new model.
    return newInstance(repositoryManagerProvider.get());
  }

  public static ForgetOrResetPasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ForgetOrResetPasswordModel_Factory(repositoryManagerProvider);
  }

  public static ForgetOrResetPasswordModel newInstance(IRepositoryManager repositoryManager) {
    // newInstance is the plain constructor call that get() wraps.
    return new ForgetOrResetPasswordModel(repositoryManager);
  }
}
