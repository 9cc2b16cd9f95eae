/*
 * Dagger factory for BarterUserHomeModel. Every get() pulls a repository manager from the stored
 * provider and constructs a new model through newInstance. create returns a factory bound to a
 * provider, and newInstance constructs a model from a given manager.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterUserHomeModel_Factory implements Factory<BarterUserHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterUserHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterUserHomeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterUserHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterUserHomeModel_Factory(repositoryManagerProvider);
  }

  public static BarterUserHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterUserHomeModel(repositoryManager);
  }
}
