package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcTokenManagerModel. Every get() call builds a new model around the
 * service the provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTokenManagerModel_Factory implements Factory<DtcTokenManagerModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcTokenManagerModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTokenManagerModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTokenManagerModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DtcTokenManagerModel_Factory(repositoryManagerProvider);
  }

  public static DtcTokenManagerModel newInstance(ApiService2 repositoryManager) {
    return new DtcTokenManagerModel(repositoryManager);
  }
}
