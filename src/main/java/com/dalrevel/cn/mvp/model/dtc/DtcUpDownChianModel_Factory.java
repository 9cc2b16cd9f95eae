package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcUpDownChianModel. Every get() call builds a new model around the
 * service the provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcUpDownChianModel_Factory implements Factory<DtcUpDownChianModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcUpDownChianModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcUpDownChianModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcUpDownChianModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DtcUpDownChianModel_Factory(repositoryManagerProvider);
  }

  public static DtcUpDownChianModel newInstance(ApiService2 repositoryManager) {
    return new DtcUpDownChianModel(repositoryManager);
  }
}
