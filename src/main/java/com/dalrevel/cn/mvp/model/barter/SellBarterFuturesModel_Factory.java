/*
 * Dagger factory for SellBarterFuturesModel. The provider is the only state it keeps. Each get()
 * resolves a repository manager and returns a new model via newInstance. create wraps a provider,
 * and newInstance builds from a manager without one.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SellBarterFuturesModel_Factory implements Factory<SellBarterFuturesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SellBarterFuturesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SellBarterFuturesModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SellBarterFuturesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SellBarterFuturesModel_Factory(repositoryManagerProvider);
  }

  public static SellBarterFuturesModel newInstance(IRepositoryManager repositoryManager) {
    return new SellBarterFuturesModel(repositoryManager);
  }
}
