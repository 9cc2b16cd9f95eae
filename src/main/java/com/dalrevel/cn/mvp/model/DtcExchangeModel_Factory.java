/*
 * Dagger Factory that builds a new DtcExchangeModel on each get(), taking the IRepositoryManager
 * from the injected Provider at that moment. create wraps a provider in a factory, while
 * newInstance skips providers and constructs the model directly from a ready manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcExchangeModel_Factory implements Factory<DtcExchangeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcExchangeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcExchangeModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcExchangeModel(repositoryManager);
  }
}
