/*
 * Dagger factory for BarterHomeModel. It keeps only the provider and, on every get(), fetches a
 * repository manager and builds a fresh model. create and newInstance are the static entry points:
 * one makes a factory, the other makes a model from a manager.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterHomeModel_Factory implements Factory<BarterHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterHomeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterHomeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterHomeModel_Factory(repositoryManagerProvider);
  }

  public static BarterHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterHomeModel(repositoryManager);
  }
}
