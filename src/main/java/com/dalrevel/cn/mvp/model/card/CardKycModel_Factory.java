/*
 * Dagger factory for CardKycModel. It holds a provider of IRepositoryManager, and on each get it
 * reads a manager from the provider and calls newInstance, so no instance is reused between get
 * calls.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardKycModel_Factory implements Factory<CardKycModel> {
  /**
   * Queried once per get call rather than at construction, so the manager is resolved only when a
   * model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardKycModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardKycModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardKycModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardKycModel_Factory(repositoryManagerProvider);
  }

  public static CardKycModel newInstance(IRepositoryManager repositoryManager) {
    return new CardKycModel(repositoryManager);
  }
}
