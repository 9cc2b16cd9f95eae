/*
 * Dagger Factory producing LinkHardWareWalletModel instances. Every get() fetches a repository
 * manager from the Provider and returns a new model; create builds the factory from a provider,
 * newInstance builds a model from a manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class LinkHardWareWalletModel_Factory implements Factory<LinkHardWareWalletModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LinkHardWareWalletModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LinkHardWareWalletModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static LinkHardWareWalletModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LinkHardWareWalletModel_Factory(repositoryManagerProvider);
  }

  public static LinkHardWareWalletModel newInstance(IRepositoryManager repositoryManager) {
    return new LinkHardWareWalletModel(repositoryManager);
  }
}
