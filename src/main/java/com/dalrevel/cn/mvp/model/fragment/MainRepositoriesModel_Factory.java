/*
 * Dagger Factory that builds MainRepositoriesModel from a Provider of IRepositoryManager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MainRepositoriesModel_Factory implements Factory<MainRepositoriesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainRepositoriesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainRepositoriesModel get() {
    // Each get() takes a manager from the provider and constructs a new model, so this factory
    // holds no instance between calls.
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainRepositoriesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainRepositoriesModel_Factory(repositoryManagerProvider);
  }

  public static MainRepositoriesModel newInstance(IRepositoryManager repositoryManager) {
    return new MainRepositoriesModel(repositoryManager);
  }
}
