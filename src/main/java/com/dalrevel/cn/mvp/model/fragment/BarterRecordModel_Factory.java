package com.dalrevel.cn.mvp.model.fragment;

import factory.Factory;

import repository.ApiService2;

import provider.Provider;

/**
 * Each get() reads the provider again and builds a new BarterRecordModel. Nothing is cached, so
 * any single-instance scoping must come from elsewhere.
 */
public final class BarterRecordModel_Factory implements Factory<BarterRecordModel> {
  private final Provider<ApiService2> repositoryManagerProvider;

  public BarterRecordModel_Factory(Provider<ApiService2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterRecordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterRecordModel_Factory create(Provider<ApiService2> repositoryManagerProvider) {
    return new BarterRecordModel_Factory(repositoryManagerProvider);
  }

  public static BarterRecordModel newInstance(ApiService2 repositoryManager) {
    return new BarterRecordModel(repositoryManager);
  }
}
