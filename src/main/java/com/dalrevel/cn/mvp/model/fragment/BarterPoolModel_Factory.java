package com.dalrevel.cn.mvp.model.fragment;

import factory.Factory;

import repository.ApiService2;

import provider.Provider;

/**
 * Each get() reads the provider again and builds a new BarterPoolModel. Nothing is cached, so any
 * single-instance scoping must come from elsewhere.
 */
public final class BarterPoolModel_Factory implements Factory<BarterPoolModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public BarterPoolModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterPoolModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterPoolModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new BarterPoolModel_Factory(repositoryManagerProvider);
  }

  public static BarterPoolModel newInstance(ApiService2 repositoryManager) {
    return new BarterPoolModel(repositoryManager);
  }
}
