/*
 * Dagger Factory for MessageCenterModel: get() obtains a repository manager from the Provider and
 * returns a new model each time. Static create wraps a provider; newInstance constructs straight
 * from a manager.
 */
package com.dalrevel.cn.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class MessageCenterModel_Factory implements Factory<MessageCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MessageCenterModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MessageCenterModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static MessageCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MessageCenterModel_Factory(repositoryManagerProvider);
  }

  public static MessageCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new MessageCenterModel(repositoryManager);
  }
}
