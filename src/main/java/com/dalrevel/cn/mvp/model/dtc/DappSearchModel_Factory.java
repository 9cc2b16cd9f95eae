package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DappSearchModel. Every get() call builds a new model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DappSearchModel_Factory implements Factory<DappSearchModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DappSearchModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappSearchModel get() {
    // The provider is asked again on each call, so each model gets whatever service it hands out
    // then.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappSearchModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DappSearchModel_Factory(repositoryManagerProvider);
  }

  public static DappSearchModel newInstance(ApiService2 repositoryManager) {
    return new DappSearchModel(repositoryManager);
  }
}
