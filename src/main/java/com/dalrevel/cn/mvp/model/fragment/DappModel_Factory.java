package com.dalrevel.cn.mvp.model.fragment;

import factory.Factory;

import repository.ApiService2;

import provider.Provider;

/**
 * Each get() creates a new DappModel from the provider's current value. Nothing is cached.
 */
public final class DappModel_Factory implements Factory<DappModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DappModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new DappModel_Factory(repositoryManagerProvider);
  }

  public static DappModel newInstance(ApiService2 repositoryManager) {
    return new DappModel(repositoryManager);
  }
}
