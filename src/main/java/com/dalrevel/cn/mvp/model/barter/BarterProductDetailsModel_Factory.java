/*
 * Dagger factory for BarterProductDetailsModel. get() asks the provider for a repository manager
 * each time and returns a new model built by newInstance, so two calls give two objects. create
 * builds a factory around a provider, and newInstance skips the provider entirely.
 */
package com.dalrevel.cn.mvp.model.barter;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class BarterProductDetailsModel_Factory implements Factory<BarterProductDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public BarterProductDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BarterProductDetailsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static BarterProductDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new BarterProductDetailsModel_Factory(repositoryManagerProvider);
  }

  public static BarterProductDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new BarterProductDetailsModel(repositoryManager);
  }
}
