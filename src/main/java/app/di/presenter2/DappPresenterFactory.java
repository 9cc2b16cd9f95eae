package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.DappPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.mvp.contract.DappView;
import app.mvp.contract.PlainModel;

public final class DappPresenterFactory implements Factory<DappPresenter> {
  private final Provider<PlainModel> modelProvider;

  /**
   * Yields the DappView passed as the presenter's second constructor argument.
   */
  private final Provider<DappView> repositoryProvider;

  public DappPresenterFactory(Provider<PlainModel> modelProvider,
      Provider<DappView> repositoryProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DappPresenterFactory create(Provider<PlainModel> modelProvider,
      Provider<DappView> repositoryProvider) {
    return new DappPresenterFactory(modelProvider, repositoryProvider);
  }

  public static DappPresenter newInstance(PlainModel model, DappView repository) {
    return new DappPresenter(model, repository);
  }

  @Override
  public DappPresenter get() {
    // Both providers are queried on each call; no further setup follows construction.
    return newInstance(modelProvider.get(), repositoryProvider.get());
  }
}
