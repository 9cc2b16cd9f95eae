/*
 * Dagger Factory that builds UELoginModel from a Provider of IRepositoryManager.
 */
package com.dalrevel.cn.mvp.model.login;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class UELoginModel_Factory implements Factory<UELoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UELoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UELoginModel get() {
    // Every get() pulls a manager and constructs a new UELoginModel.
    return newInstance(repositoryManagerProvider.get());
  }

  public static UELoginModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UELoginModel_Factory(repositoryManagerProvider);
  }

  public static UELoginModel newInstance(IRepositoryManager repositoryManager) {
    return new UELoginModel(repositoryManager);
  }
}
