/*
 * Supplies CardLostModel to Dagger. create stores an IRepositoryManager provider, and get pulls a
 * manager from it each time and hands it to newInstance, which calls the constructor, so repeated
 * get calls yield separate models.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardLostModel_Factory implements Factory<CardLostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardLostModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardLostModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardLostModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardLostModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static, so code can build the model from a manager that has already been resolved.
   */
  public static CardLostModel newInstance(IRepositoryManager repositoryManager) {
    return new CardLostModel(repositoryManager);
  }
}
