package com.dalrevel.cn.mvp.model.dtc;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Injection factory for CustomTokenModel. Every get() call builds a new model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomTokenModel_Factory implements Factory<CustomTokenModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public CustomTokenModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CustomTokenModel get() {
    // The provider is asked again on each call, so the model gets whatever service it hands out at
    // that moment.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CustomTokenModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new CustomTokenModel_Factory(repositoryManagerProvider);
  }

  public static CustomTokenModel newInstance(ApiService2 repositoryManager) {
    return new CustomTokenModel(repositoryManager);
  }
}
