/*
 * Dagger factory for SellBarterTokenModel. get() takes a repository manager from the provider at
 * that moment and returns a newly built model, so instances are never shared. create makes a
 * factory from a provider, and newInstance makes a model from a manager.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SellBarterTokenModel_Factory implements Factory<SellBarterTokenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SellBarterTokenModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SellBarterTokenModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SellBarterTokenModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SellBarterTokenModel_Factory(repositoryManagerProvider);
  }

  public static SellBarterTokenModel newInstance(IRepositoryManager repositoryManager) {
    return new SellBarterTokenModel(repositoryManager);
  }
}
