package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DappListModel. Every get() call builds a new model around the service the
 * provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DappListModel_Factory implements Factory<DappListModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DappListModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappListModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappListModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new DappListModel_Factory(repositoryManagerProvider);
  }

  public static DappListModel newInstance(ApiService2 repositoryManager) {
    return new DappListModel(repositoryManager);
  }
}
