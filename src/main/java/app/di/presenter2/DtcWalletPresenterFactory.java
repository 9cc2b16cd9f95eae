package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.DtcWalletPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.WalletBalanceModel;
import app.mvp.contract.BalanceView;

public final class DtcWalletPresenterFactory implements Factory<DtcWalletPresenter> {
  private final Provider<WalletBalanceModel> modelProvider;

  /**
   * Yields the BalanceView used as the presenter's second constructor argument.
   */
  private final Provider<BalanceView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public DtcWalletPresenterFactory(Provider<WalletBalanceModel> modelProvider,
      Provider<BalanceView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static DtcWalletPresenterFactory create(Provider<WalletBalanceModel> modelProvider,
      Provider<BalanceView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new DtcWalletPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Presenters made here skip the error-handler step that get() adds.
   */
  public static DtcWalletPresenter newInstance(WalletBalanceModel model, BalanceView repository) {
    return new DtcWalletPresenter(model, repository);
  }

  @Override
  public DtcWalletPresenter get() {
    DtcWalletPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // The handler is attached after construction rather than through the constructor, so it comes
    // from a separate provider.
    DtcWalletErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
