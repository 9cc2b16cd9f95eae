/*
 * Dagger factory for CardModel. get reads an IRepositoryManager from the stored provider and
 * passes it to newInstance, so each get builds a new CardModel, while create only wraps the
 * provider.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardModel_Factory implements Factory<CardModel> {
  /**
   * Not read in the constructor; only get dereferences it.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardModel_Factory(repositoryManagerProvider);
  }

  public static CardModel newInstance(IRepositoryManager repositoryManager) {
    return new CardModel(repositoryManager);
  }
}
