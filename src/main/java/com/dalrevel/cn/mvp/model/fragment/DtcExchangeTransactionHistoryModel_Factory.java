/*
 * Dagger factory that builds a DtcExchangeTransactionHistoryModel from an injected
 * IRepositoryManager provider.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcExchangeTransactionHistoryModel_Factory implements Factory<DtcExchangeTransactionHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcExchangeTransactionHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryModel get() {
    // Asks the provider again and builds a new model on each call; this factory keeps no instance.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeTransactionHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcExchangeTransactionHistoryModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static entry point used by get() and by generated component code that already holds the
   * manager.
   */
  public static DtcExchangeTransactionHistoryModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcExchangeTransactionHistoryModel(repositoryManager);
  }
}
