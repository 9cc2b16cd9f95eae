package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Produces WalletManagerModel instances from a provider of the repository manager.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class WalletManagerModel_Factory implements b_2<WalletManagerModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public WalletManagerModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  // Each call builds a separate model whose address lists start out null.
  @Override
  public WalletManagerModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static WalletManagerModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new WalletManagerModel_Factory(repositoryManagerProvider);
  }

  public static WalletManagerModel newInstance(j_2 repositoryManager) {
    return new WalletManagerModel(repositoryManager);
  }
}
