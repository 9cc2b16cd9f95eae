/*
 * Dagger factory that builds a DtcWalletModel from an injected IRepositoryManager provider,
 * creating a new model each time get() is called and keeping no instance.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class DtcWalletModel_Factory implements Factory<DtcWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcWalletModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcWalletModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static path used by get() when the repository manager is already at hand.
   */
  public static DtcWalletModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcWalletModel(repositoryManager);
  }
}
