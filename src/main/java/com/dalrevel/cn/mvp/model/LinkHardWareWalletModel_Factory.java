package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new LinkHardWareWalletModel on every get(); nothing is cached here.
 */
public final class LinkHardWareWalletModel_Factory implements b_2<LinkHardWareWalletModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public LinkHardWareWalletModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LinkHardWareWalletModel get() {
    // Each call asks the provider afresh and passes the result on.
    return newInstance(repositoryManagerProvider.get());
  }

  public static LinkHardWareWalletModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new LinkHardWareWalletModel_Factory(repositoryManagerProvider);
  }

  public static LinkHardWareWalletModel newInstance(j_2 repositoryManager) {
    return new LinkHardWareWalletModel(repositoryManager);
  }
}
