package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new DtcExchangeTransactionHistoryModel on every get(), with no caching in this class.
 */
public final class DtcExchangeTransactionHistoryModel_Factory
    implements b_2<DtcExchangeTransactionHistoryModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public DtcExchangeTransactionHistoryModel_Factory(
      a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryModel get() {
    // Each call asks the provider afresh and passes the result to the constructor.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcExchangeTransactionHistoryModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new DtcExchangeTransactionHistoryModel_Factory(repositoryManagerProvider);
  }

  public static DtcExchangeTransactionHistoryModel newInstance(j_2 repositoryManager) {
    return new DtcExchangeTransactionHistoryModel(repositoryManager);
  }
}
