package com.dalrevel.cn.mvp.model.login;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Each get() returns a new UELoginModel built from the provider's current value; no instance is
 * cached.
 */
public final class UELoginModel_Factory implements Factory<UELoginModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public UELoginModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UELoginModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UELoginModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new UELoginModel_Factory(repositoryManagerProvider);
  }

  public static UELoginModel newInstance(ApiService2 repositoryManager) {
    return new UELoginModel(repositoryManager);
  }
}
