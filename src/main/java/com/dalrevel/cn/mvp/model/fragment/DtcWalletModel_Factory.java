package com.dalrevel.cn.mvp.model.fragment;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() builds a new wallet model from the provider's current repository manager; no
 * instance is reused.
 */
public final class DtcWalletModel_Factory implements b_2<DtcWalletModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public DtcWalletModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcWalletModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new DtcWalletModel_Factory(repositoryManagerProvider);
  }

  public static DtcWalletModel newInstance(j_2 repositoryManager) {
    return new DtcWalletModel(repositoryManager);
  }
}
