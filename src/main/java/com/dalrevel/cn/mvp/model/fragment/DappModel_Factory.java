/*
 * Dagger factory for DappModel. Every get() call takes an IRepositoryManager from the held
 * Provider and builds a new model through newInstance. create wraps a Provider in a new factory,
 * and newInstance builds directly from a manager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DappModel_Factory implements Factory<DappModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DappModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DappModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DappModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DappModel_Factory(repositoryManagerProvider);
  }

  public static DappModel newInstance(IRepositoryManager repositoryManager) {
    return new DappModel(repositoryManager);
  }
}
