/*
 * Dagger factory that builds a MainDtcModel from an injected IRepositoryManager provider, creating
 * a new model each time get() is called and keeping no instance.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MainDtcModel_Factory implements Factory<MainDtcModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainDtcModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainDtcModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainDtcModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainDtcModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static path used by get() when the repository manager is already at hand.
   */
  public static MainDtcModel newInstance(IRepositoryManager repositoryManager) {
    return new MainDtcModel(repositoryManager);
  }
}
