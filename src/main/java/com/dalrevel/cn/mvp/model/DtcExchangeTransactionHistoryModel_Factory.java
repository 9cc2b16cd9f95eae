/*
 * Dagger Factory for DtcExchangeTransactionHistoryModel. Each get() asks the Provider for a
 * repository manager and returns a fresh model, so no instance is cached here; the static create
 * and newInstance reach the same result, one from a provider and one from a ready manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcExchangeTransactionHistoryModel_Factory
    implements Factory<DtcExchangeTransactionHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcExchangeTransactionHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeTransactionHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcExchangeTransactionHistoryModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeTransactionHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcExchangeTransactionHistoryModel(repositoryManager);
  }
}
