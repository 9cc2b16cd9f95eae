package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get() returns a fresh PurchaseOrderModel on every call, with the j_2 taken from the provider at
 * call time.
 */
public final class PurchaseOrderModel_Factory implements b_2<PurchaseOrderModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public PurchaseOrderModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurchaseOrderModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static PurchaseOrderModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new PurchaseOrderModel_Factory(repositoryManagerProvider);
  }

  public static PurchaseOrderModel newInstance(j_2 repositoryManager) {
    return new PurchaseOrderModel(repositoryManager);
  }
}
