package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcTransferModel. Every get() call builds a new model from the service the
 * provider returns then.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTransferModel_Factory implements Factory<DtcTransferModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcTransferModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTransferModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTransferModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new DtcTransferModel_Factory(repositoryManagerProvider);
  }

  public static DtcTransferModel newInstance(ApiService2 repositoryManager) {
    return new DtcTransferModel(repositoryManager);
  }
}
