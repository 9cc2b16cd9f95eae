package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.MainDtcErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.MainDtcPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.DtcWalletModel2;
import app.mvp.contract.PurseTypeView;

public final class MainDtcPresenterFactory implements Factory<MainDtcPresenter> {
  private final Provider<DtcWalletModel2> modelProvider;

  /**
   * Provides the PurseTypeView passed as the presenter's second constructor argument.
   */
  private final Provider<PurseTypeView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MainDtcPresenterFactory(Provider<DtcWalletModel2> modelProvider,
      Provider<PurseTypeView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MainDtcPresenterFactory create(Provider<DtcWalletModel2> modelProvider,
      Provider<PurseTypeView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainDtcPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds without the error-handler step; only get() applies it.
   */
  public static MainDtcPresenter newInstance(DtcWalletModel2 model, PurseTypeView repository) {
    return new MainDtcPresenter(model, repository);
  }

  @Override
  public MainDtcPresenter get() {
    MainDtcPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Runs only after construction, since the handler is set on the existing presenter instance.
    MainDtcErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
