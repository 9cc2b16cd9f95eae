/*
 * Creates CardPinModel for Dagger. create captures a provider of IRepositoryManager, and each get
 * asks that provider for a manager and builds a new model through newInstance.
 */
package com.dalrevel.cn.mvp.model.card;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardPinModel_Factory implements Factory<CardPinModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CardPinModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CardPinModel get() {
    // Returns a fresh instance on every call, because this factory keeps no instance of its own.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CardPinModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CardPinModel_Factory(repositoryManagerProvider);
  }

  public static CardPinModel newInstance(IRepositoryManager repositoryManager) {
    return new CardPinModel(repositoryManager);
  }
}
