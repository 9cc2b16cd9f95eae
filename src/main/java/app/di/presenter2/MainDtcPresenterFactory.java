package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.MainDtcErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.MainDtcPresenter;

import factory.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import provider.Provider;

import contract.MainDtcModel;
import contract.MainDtcView;

/**
 * Supplies MainDtcPresenter from a MainDtcModel and a MainDtcView, adding the RxErrorHandler once
 * the object exists.
 */
public final class MainDtcPresenterFactory implements Factory<MainDtcPresenter> {
  private final Provider<MainDtcModel> modelProvider;

  private final Provider<MainDtcView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public MainDtcPresenterFactory(Provider<MainDtcModel> modelProvider,
      Provider<MainDtcView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MainDtcPresenterFactory create(Provider<MainDtcModel> modelProvider,
      Provider<MainDtcView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new MainDtcPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Returns a presenter with no error handler; MainDtcErrorHandlerSetter must be applied
   * separately.
   */
  public static MainDtcPresenter newInstance(MainDtcModel model, MainDtcView repository) {
    return new MainDtcPresenter(model, repository);
  }

  @Override
  public MainDtcPresenter get() {
    MainDtcPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // Done after construction, so the constructor cannot use the handler. No instance is cached
    // here.
    MainDtcErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
