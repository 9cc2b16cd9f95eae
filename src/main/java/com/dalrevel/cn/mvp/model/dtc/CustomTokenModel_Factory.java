/*
 * Dagger factory that builds CustomTokenModel from a provider of the repository manager. create
 * wraps a provider in a factory, newInstance builds a model straight from a manager, and get joins
 * the two.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomTokenModel_Factory implements Factory<CustomTokenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CustomTokenModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CustomTokenModel get() {
    // The provider is asked again on each call, so every get returns a new model; none is cached
    // here.
    return newInstance(repositoryManagerProvider.get());
  }

  public static CustomTokenModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CustomTokenModel_Factory(repositoryManagerProvider);
  }

  public static CustomTokenModel newInstance(IRepositoryManager repositoryManager) {
    return new CustomTokenModel(repositoryManager);
  }
}
