package com.dalrevel.cn.mvp.model.fragment;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() builds a new model with a repository manager fetched from the provider at that
 * moment. Nothing is cached here.
 */
public final class DtcExchangeTransactionHistoryModel_Factory implements b_2<DtcExchangeTransactionHistoryModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public DtcExchangeTransactionHistoryModel_Factory(
      a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcExchangeTransactionHistoryModel get() {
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
