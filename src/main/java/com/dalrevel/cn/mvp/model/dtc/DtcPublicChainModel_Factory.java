package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcPublicChainModel. Every get() call builds a new model around the
 * service the provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcPublicChainModel_Factory implements Factory<DtcPublicChainModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcPublicChainModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcPublicChainModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcPublicChainModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DtcPublicChainModel_Factory(repositoryManagerProvider);
  }

  public static DtcPublicChainModel newInstance(ApiService2 repositoryManager) {
    return new DtcPublicChainModel(repositoryManager);
  }
}
