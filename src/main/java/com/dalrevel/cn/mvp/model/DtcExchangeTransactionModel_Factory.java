/*
 * Dagger Factory for DtcExchangeTransactionModel: get() pulls a repository manager from the
 * Provider and constructs a new model every time. The static create builds the factory itself, and
 * newInstance constructs a model directly when a manager is already in hand.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcExchangeTransactionModel_Factory
    implements Factory<DtcExchangeTransactionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcExchangeTransactionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeTransactionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcExchangeTransactionModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeTransactionModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcExchangeTransactionModel(repositoryManager);
  }
}
