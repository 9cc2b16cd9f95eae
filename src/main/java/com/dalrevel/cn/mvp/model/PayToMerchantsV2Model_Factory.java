/*
 * Dagger Factory for PayToMerchantsV2Model that builds a new model on every get(), using the
 * repository manager its Provider yields then. create wraps a provider, and newInstance constructs
 * the model directly from a given manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class PayToMerchantsV2Model_Factory implements Factory<PayToMerchantsV2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayToMerchantsV2Model_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayToMerchantsV2Model get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PayToMerchantsV2Model_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayToMerchantsV2Model_Factory(repositoryManagerProvider);
  }

  public static PayToMerchantsV2Model newInstance(IRepositoryManager repositoryManager) {
    return new PayToMerchantsV2Model(repositoryManager);
  }
}
