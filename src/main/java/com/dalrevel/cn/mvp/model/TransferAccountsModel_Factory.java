/*
 * Dagger factory that builds a new TransferAccountsModel on each get(), using the repository
 * manager that the provider holds at that moment.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TransferAccountsModel_Factory implements Factory<TransferAccountsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TransferAccountsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TransferAccountsModel get() {
    // The provider is read on every call rather than once in the constructor.
    return newInstance(repositoryManagerProvider.get());
  }

  // Only stores the provider, so no manager is resolved until get() is called.
  public static TransferAccountsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TransferAccountsModel_Factory(repositoryManagerProvider);
  }

  public static TransferAccountsModel newInstance(IRepositoryManager repositoryManager) {
    return new TransferAccountsModel(repositoryManager);
  }
}
