/*
 * Dagger factory for BarterFuturesModel. Each get() call pulls an IRepositoryManager from the held
 * Provider and hands it to newInstance, so every call yields a fresh model. The static create
 * wraps a Provider, and newInstance builds directly from a ready manager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterFuturesModel_Factory implements Factory<BarterFuturesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterFuturesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterFuturesModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterFuturesModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterFuturesModel_Factory(repositoryManagerProvider);
  }

  public static BarterFuturesModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterFuturesModel(repositoryManager);
  }
}
