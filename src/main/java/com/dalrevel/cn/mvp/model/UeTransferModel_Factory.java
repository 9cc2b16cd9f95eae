package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces UeTransferModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UeTransferModel_Factory implements b_2<UeTransferModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public UeTransferModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Returns a new model on every call, querying the provider each time.
  @Override
  public UeTransferModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static UeTransferModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new UeTransferModel_Factory(repositoryManagerProvider);
  }

  public static UeTransferModel newInstance(j_2 repositoryManager) {
    return new UeTransferModel(repositoryManager);
  }
}
