package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcTopUpModel. Every get() call builds a new model from the current
 * provider service.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcTopUpModel_Factory implements Factory<DtcTopUpModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcTopUpModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcTopUpModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcTopUpModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new DtcTopUpModel_Factory(repositoryManagerProvider);
  }

  public static DtcTopUpModel newInstance(ApiService2 repositoryManager) {
    return new DtcTopUpModel(repositoryManager);
  }
}
