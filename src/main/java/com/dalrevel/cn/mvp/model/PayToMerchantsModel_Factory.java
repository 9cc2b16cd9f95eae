/*
 * Dagger Factory for PayToMerchantsModel: each get() pulls a repository manager from the Provider
 * and returns a new model. create builds the factory; newInstance builds a model from a manager
 * already at hand.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PayToMerchantsModel_Factory implements Factory<PayToMerchantsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayToMerchantsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayToMerchantsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PayToMerchantsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayToMerchantsModel_Factory(repositoryManagerProvider);
  }

  public static PayToMerchantsModel newInstance(IRepositoryManager repositoryManager) {
    return new PayToMerchantsModel(repositoryManager);
  }
}
