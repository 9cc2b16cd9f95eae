package com.dalrevel.cn.mvp.model.login;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Each get() builds a new RegisterModel from the provider's current value; this factory holds no
 * instance of its own.
 */
public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public RegisterModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RegisterModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static RegisterModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider);
  }

  public static RegisterModel newInstance(ApiService2 repositoryManager) {
    return new RegisterModel(repositoryManager);
  }
}
