package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/**
 * Each get() creates a new RestoreLocalWalletModel and asks the provider for the IRepositoryManager at that
 * moment, not when the factory is built.
 */
public final class RestoreLocalWalletModel_Factory implements Factory<RestoreLocalWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public RestoreLocalWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public RestoreLocalWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static RestoreLocalWalletModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new RestoreLocalWalletModel_Factory(repositoryManagerProvider);
  }

  public static RestoreLocalWalletModel newInstance(IRepositoryManager repositoryManager) {
    return new RestoreLocalWalletModel(repositoryManager);
  }
}
