/*
 * Dagger factory for BarterDetailsModel. Each get() reads a repository manager from the injected
 * provider and builds a new model through newInstance, so nothing is cached between calls. create
 * wraps a provider in a new factory, and newInstance builds a model from a manager directly.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterDetailsModel_Factory implements Factory<BarterDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterDetailsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterDetailsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterDetailsModel_Factory(repositoryManagerProvider);
  }

  public static BarterDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterDetailsModel(repositoryManager);
  }
}
