/*
 * Builds CardApplyModel instances for Dagger. create wraps a provider of IRepositoryManager, and
 * each get call asks that provider for a manager and passes it to newInstance, so every get
 * returns a new model.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardApplyModel_Factory implements Factory<CardApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardApplyModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardApplyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardApplyModel_Factory(repositoryManagerProvider);
  }

  /**
   * Lets callers construct the model directly from a manager, without going through a provider.
   */
  public static CardApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new CardApplyModel(repositoryManager);
  }
}
