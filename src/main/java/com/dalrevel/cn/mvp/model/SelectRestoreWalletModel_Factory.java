/*
 * Dagger factory for SelectRestoreWalletModel. Each get() fetches the repository manager from the
 * provider and builds a fresh model, so address and selection state never carries over between
 * instances.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SelectRestoreWalletModel_Factory implements Factory<SelectRestoreWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SelectRestoreWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SelectRestoreWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  /**
   * Only stores the provider; the manager is not requested until get().
   */
  public static SelectRestoreWalletModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SelectRestoreWalletModel_Factory(repositoryManagerProvider);
  }

  public static SelectRestoreWalletModel newInstance(IRepositoryManager repositoryManager) {
    return new SelectRestoreWalletModel(repositoryManager);
  }
}
