package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Builds a new MainModel on every get(); nothing is cached here.
 */
public final class MainModel_Factory implements b_2<MainModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public MainModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    // Each call asks the provider afresh.
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }

  public static MainModel newInstance(j_2 repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
