package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Each get() builds a new PurchaseHistoryModel and asks the provider for its IRepositoryManager at that moment,
 * not when the factory is created.
 */
public final class PurchaseHistoryModel_Factory implements Factory<PurchaseHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PurchaseHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurchaseHistoryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PurchaseHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PurchaseHistoryModel_Factory(repositoryManagerProvider);
  }

  public static PurchaseHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new PurchaseHistoryModel(repositoryManager);
  }
}
