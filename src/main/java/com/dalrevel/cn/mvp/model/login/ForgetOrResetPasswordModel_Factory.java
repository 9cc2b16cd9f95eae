package com.dalrevel.cn.mvp.model.login;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Returns a new ForgetOrResetPasswordModel from each get(), built with whatever the provider
 * supplies at that moment; no instance is kept.
 */
public final class ForgetOrResetPasswordModel_Factory implements Factory<ForgetOrResetPasswordModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public ForgetOrResetPasswordModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ForgetOrResetPasswordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static ForgetOrResetPasswordModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new ForgetOrResetPasswordModel_Factory(repositoryManagerProvider);
  }

  public static ForgetOrResetPasswordModel newInstance(ApiService2 repositoryManager) {
    return new ForgetOrResetPasswordModel(repositoryManager);
  }
}
