/*
 * Provides CardTopupModel to Dagger. create keeps an IRepositoryManager provider, and each get
 * resolves a manager and passes it to newInstance, so two get calls give two separate models.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardTopupModel_Factory implements Factory<CardTopupModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardTopupModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardTopupModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardTopupModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardTopupModel_Factory(repositoryManagerProvider);
  }

  /**
   * Usable directly with any IRepositoryManager, bypassing the provider.
   */
  public static CardTopupModel newInstance(IRepositoryManager repositoryManager) {
    return new CardTopupModel(repositoryManager);
  }
}
