/*
 * Dagger factory for CardRecordsModel. The constructor stores a provider of IRepositoryManager,
 * get resolves a manager from it and builds a new model through newInstance, and create is the
 * static entry point that wraps the provider.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRecordsModel_Factory implements Factory<CardRecordsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardRecordsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardRecordsModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardRecordsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardRecordsModel_Factory(repositoryManagerProvider);
  }

  /**
   * A plain constructor call, with no member injection afterwards.
   */
  public static CardRecordsModel newInstance(IRepositoryManager repositoryManager) {
    return new CardRecordsModel(repositoryManager);
  }
}
