package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() builds a new PurchaseHistoryModel and asks the provider for its j_2 at that moment,
 * not when the factory is created.
 */
public final class PurchaseHistoryModel_Factory implements b_2<PurchaseHistoryModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public PurchaseHistoryModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurchaseHistoryModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PurchaseHistoryModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new PurchaseHistoryModel_Factory(repositoryManagerProvider);
  }

  public static PurchaseHistoryModel newInstance(j_2 repositoryManager) {
    return new PurchaseHistoryModel(repositoryManager);
  }
}
