package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcPayToMerchantsModel. Every get() call builds a new model around the
 * service the provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcPayToMerchantsModel_Factory implements Factory<DtcPayToMerchantsModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcPayToMerchantsModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcPayToMerchantsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcPayToMerchantsModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DtcPayToMerchantsModel_Factory(repositoryManagerProvider);
  }

  public static DtcPayToMerchantsModel newInstance(ApiService2 repositoryManager) {
    return new DtcPayToMerchantsModel(repositoryManager);
  }
}
