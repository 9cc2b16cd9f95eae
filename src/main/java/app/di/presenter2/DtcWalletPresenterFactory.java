package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.DtcWalletModel2;
import app.mvp.contract.PurseTypeView;

/**
 * Supplies DtcWalletPresenter built from a DtcWalletModel2 and a PurseTypeView, with its
 * RxErrorHandler set afterwards.
 */
public final class DtcWalletPresenterFactory implements Factory<DtcWalletPresenter> {
  private final Provider<DtcWalletModel2> modelProvider;

  private final Provider<PurseTypeView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DtcWalletPresenterFactory(Provider<DtcWalletModel2> modelProvider,
      Provider<PurseTypeView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static DtcWalletPresenterFactory create(Provider<DtcWalletModel2> modelProvider,
      Provider<PurseTypeView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DtcWalletPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Leaves the error handler unset; callers must inject it through DtcWalletErrorHandlerSetter.
   */
  public static DtcWalletPresenter newInstance(DtcWalletModel2 model, PurseTypeView repository) {
    return new DtcWalletPresenter(model, repository);
  }

  @Override
  public DtcWalletPresenter get() {
    DtcWalletPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Injection follows construction, so the handler is not yet available inside the presenter
    // constructor. Every get() returns a fresh instance.
    DtcWalletErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
