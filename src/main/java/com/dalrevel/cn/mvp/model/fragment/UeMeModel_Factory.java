package com.dalrevel.cn.mvp.model.fragment;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Each get() asks the provider again and returns a new UeMeModel; nothing is cached between calls.
 */
public final class UeMeModel_Factory implements Factory<UeMeModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public UeMeModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UeMeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UeMeModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new UeMeModel_Factory(repositoryManagerProvider);
  }

  public static UeMeModel newInstance(ApiService2 repositoryManager) {
    return new UeMeModel(repositoryManager);
  }
}
