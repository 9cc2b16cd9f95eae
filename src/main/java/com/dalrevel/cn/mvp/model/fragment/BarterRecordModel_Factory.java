/*
 * Dagger factory for BarterRecordModel. Every get() call takes a fresh IRepositoryManager from the
 * Provider and constructs a new model through newInstance. The static create and newInstance offer
 * the same construction with a Provider or with a ready manager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterRecordModel_Factory implements Factory<BarterRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterRecordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterRecordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterRecordModel_Factory(repositoryManagerProvider);
  }

  public static BarterRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterRecordModel(repositoryManager);
  }
}
