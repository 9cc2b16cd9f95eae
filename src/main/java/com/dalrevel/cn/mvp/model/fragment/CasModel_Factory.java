/*
 * Dagger factory for CasModel. get() draws an IRepositoryManager from the Provider on each call,
 * so each call returns a new model whose cached list starts out empty. create and newInstance are
 * the static entry points for a Provider or a ready manager.
 */
package com.dalrevel.cn.mvp.model.fragment;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CasModel_Factory implements Factory<CasModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CasModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CasModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static CasModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CasModel_Factory(repositoryManagerProvider);
  }

  public static CasModel newInstance(IRepositoryManager repositoryManager) {
    return new CasModel(repositoryManager);
  }
}
