/*
 * Dagger factory that links PurchaseOrderModel to its single repository-manager dependency and
 * also offers a static path that skips the provider.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * get() returns a fresh PurchaseOrderModel on every call, with the IRepositoryManager taken from the provider at
 * call time.
 */
public final class PurchaseOrderModel_Factory implements Factory<PurchaseOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PurchaseOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PurchaseOrderModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the provider; no model is built until get() is called.
   */
  public static PurchaseOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PurchaseOrderModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds the model straight from a manager the caller has already resolved, for callers that
   * hold no Provider; get() also delegates here.
   */
  public static PurchaseOrderModel newInstance(IRepositoryManager repositoryManager) {
    return new PurchaseOrderModel(repositoryManager);
  }
}
