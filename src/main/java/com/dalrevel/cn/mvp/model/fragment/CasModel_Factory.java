package com.dalrevel.cn.mvp.model.fragment;

import factory.Factory;

import repository.ApiService2;

import provider.Provider;

/**
 * get() builds a fresh CasModel on each call, so its cached list is never shared between
 * instances.
 */
public final class CasModel_Factory implements Factory<CasModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public CasModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CasModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CasModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new CasModel_Factory(repositoryManagerProvider);
  }

  public static CasModel newInstance(ApiService2 repositoryManager) {
    return new CasModel(repositoryManager);
  }
}
