package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Each get() creates a new RestoreLocalWalletModel and asks the provider for the j_2 at that
 * moment, not when the factory is built.
 */
public final class RestoreLocalWalletModel_Factory implements b_2<RestoreLocalWalletModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public RestoreLocalWalletModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RestoreLocalWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static RestoreLocalWalletModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new RestoreLocalWalletModel_Factory(repositoryManagerProvider);
  }

  public static RestoreLocalWalletModel newInstance(j_2 repositoryManager) {
    return new RestoreLocalWalletModel(repositoryManager);
  }
}
