/*
 * Dagger Factory for MainModel that asks its Provider for a repository manager on each get() and
 * builds a new model. create and newInstance are the static routes from a provider or a manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }

  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
