package com.dalrevel.cn.mvp.model.fragment;

import factory.Factory;

import repository.ApiService2;

import provider.Provider;

/**
 * Each get() reads the provider again and builds a new BarterFuturesModel. Nothing is cached, so
 * any single-instance scoping must come from elsewhere.
 */
public final class BarterFuturesModel_Factory implements Factory<BarterFuturesModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public BarterFuturesModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterFuturesModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterFuturesModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new BarterFuturesModel_Factory(repositoryManagerProvider);
  }

  public static BarterFuturesModel newInstance(ApiService2 repositoryManager) {
    return new BarterFuturesModel(repositoryManager);
  }
}
