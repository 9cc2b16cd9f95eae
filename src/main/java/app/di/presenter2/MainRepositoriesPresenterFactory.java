package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.MainRepositoriesPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.PurseModel;
import app.mvp.contract.PurseView;

public final class MainRepositoriesPresenterFactory implements Factory<MainRepositoriesPresenter> {
  private final Provider<PurseModel> modelProvider;

  /**
   * Yields the PurseView passed as the presenter's second constructor argument.
   */
  private final Provider<PurseView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MainRepositoriesPresenterFactory(Provider<PurseModel> modelProvider,
      Provider<PurseView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MainRepositoriesPresenterFactory create(Provider<PurseModel> modelProvider,
      Provider<PurseView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainRepositoriesPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Returns a presenter without the handler step that get() adds afterwards.
   */
  public static MainRepositoriesPresenter newInstance(PurseModel model, PurseView repository) {
    return new MainRepositoriesPresenter(model, repository);
  }

  @Override
  public MainRepositoriesPresenter get() {
    // Both providers are asked again on every call, so whether presenters share a model or view
    // depends on how those are bound.
    MainRepositoriesPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    MainRepositoriesErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
