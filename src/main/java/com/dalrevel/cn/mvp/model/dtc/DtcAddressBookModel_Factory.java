package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for DtcAddressBookModel. Every get() call builds a new model around the
 * service the provider returns at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcAddressBookModel_Factory implements Factory<DtcAddressBookModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public DtcAddressBookModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcAddressBookModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcAddressBookModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new DtcAddressBookModel_Factory(repositoryManagerProvider);
  }

  public static DtcAddressBookModel newInstance(ApiService2 repositoryManager) {
    return new DtcAddressBookModel(repositoryManager);
  }
}
