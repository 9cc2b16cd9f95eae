package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces TransferAccountsModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TransferAccountsModel_Factory implements b_2<TransferAccountsModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public TransferAccountsModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // This is not a singleton: each get() asks the provider again and constructs a fresh model.
  @Override
  public TransferAccountsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static TransferAccountsModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new TransferAccountsModel_Factory(repositoryManagerProvider);
  }

  public static TransferAccountsModel newInstance(j_2 repositoryManager) {
    return new TransferAccountsModel(repositoryManager);
  }
}
