package com.dalrevel.cn.mvp.model;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * get() creates a new SplashModel, and so fetches ApiService again, every time it is called.
 */
public final class SplashModel_Factory implements b_2<SplashModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public SplashModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SplashModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static SplashModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new SplashModel_Factory(repositoryManagerProvider);
  }

  public static SplashModel newInstance(j_2 repositoryManager) {
    return new SplashModel(repositoryManager);
  }
}
