/*
 * Dagger factory for DtcAddressBookModel. create wraps the repository-manager provider,
 * newInstance constructs a model from a manager, and get ties them together.
 */
package com.dalrevel.cn.mvp.model.dtc;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DtcAddressBookModel_Factory implements Factory<DtcAddressBookModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DtcAddressBookModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DtcAddressBookModel get() {
    // The provider is read on each call and a new model is built; two gets never share the
    // in-memory address list.
    return newInstance(repositoryManagerProvider.get());
  }

  public static DtcAddressBookModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DtcAddressBookModel_Factory(repositoryManagerProvider);
  }

  public static DtcAddressBookModel newInstance(IRepositoryManager repositoryManager) {
    return new DtcAddressBookModel(repositoryManager);
  }
}
