package com.dalrevel.cn.mvp.model.fragment;

import gc.b_2;

import k5.j_2;

import nc.a_2;

/**
 * Every get() builds a new MainDtcModel from the provider's current repository manager; no
 * instance is kept.
 */
public final class MainDtcModel_Factory implements b_2<MainDtcModel> {
  private final a_2<j_2> repositoryManagerProvider;

  public MainDtcModel_Factory(a_2<j_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainDtcModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MainDtcModel_Factory create(a_2<j_2> repositoryManagerProvider) {
    return new MainDtcModel_Factory(repositoryManagerProvider);
  }

  public static MainDtcModel newInstance(j_2 repositoryManager) {
    return new MainDtcModel(repositoryManager);
  }
}
