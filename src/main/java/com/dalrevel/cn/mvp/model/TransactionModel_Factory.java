/*
 * Dagger factory for TransactionModel. Each get() call reads the repository manager from the
 * injected provider and builds a new model with it.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TransactionModel_Factory implements Factory<TransactionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TransactionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TransactionModel get() {
    // The provider is read on each call, so each get() returns a separate model unless a Dagger
    // scope wraps this factory.
    return newInstance(repositoryManagerProvider.get());
  }

  public static TransactionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TransactionModel_Factory(repositoryManagerProvider);
  }

  // Static, so generated component code can build the model from a manager it has already
  // resolved.
  public static TransactionModel newInstance(IRepositoryManager repositoryManager) {
    return new TransactionModel(repositoryManager);
  }
}
