package com.dalrevel.cn.mvp.model.fragment;

import gc.Factory;

import k5.ApiService2;

import nc.Provider;

/**
 * Builds a new MainRepositoriesModel on every get(), taking a fresh value from the provider each
 * time; no instance is kept here.
 */
public final class MainRepositoriesModel_Factory implements Factory<MainRepositoriesModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public MainRepositoriesModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainRepositoriesModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainRepositoriesModel_Factory create(
      Provider<ApiService2> repositoryManagerProvider) {
    return new MainRepositoriesModel_Factory(repositoryManagerProvider);
  }

  public static MainRepositoriesModel newInstance(ApiService2 repositoryManager) {
    return new MainRepositoriesModel(repositoryManager);
  }
}
