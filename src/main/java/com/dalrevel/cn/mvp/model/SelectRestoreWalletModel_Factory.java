package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get() returns a new SelectRestoreWalletModel every time, so selection and findList state never
 * carry over between instances.
 */
public final class SelectRestoreWalletModel_Factory implements b_2<SelectRestoreWalletModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public SelectRestoreWalletModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectRestoreWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SelectRestoreWalletModel_Factory create(
      a_2<j_2> repositoryManagerProvider) {
    return new SelectRestoreWalletModel_Factory(repositoryManagerProvider);
  }

  public static SelectRestoreWalletModel newInstance(j_2 repositoryManager) {
    return new SelectRestoreWalletModel(repositoryManager);
  }
}
