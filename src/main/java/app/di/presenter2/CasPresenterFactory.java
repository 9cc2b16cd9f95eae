package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.CasErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.CasPresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.CasDesktopModel;
import app.mvp.contract.CasDesktopView;

public final class CasPresenterFactory implements Factory<CasPresenter> {
  private final Provider<CasDesktopModel> modelProvider;

  /**
   * Provides the CasDesktopView used as the presenter's second constructor argument.
   */
  private final Provider<CasDesktopView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public CasPresenterFactory(Provider<CasDesktopModel> modelProvider,
      Provider<CasDesktopView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static CasPresenterFactory create(Provider<CasDesktopModel> modelProvider,
      Provider<CasDesktopView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new CasPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Returns a presenter without the error-handler step that get() applies.
   */
  public static CasPresenter newInstance(CasDesktopModel model, CasDesktopView repository) {
    return new CasPresenter(model, repository);
  }

  @Override
  public CasPresenter get() {
    CasPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // The handler comes from its own provider and is attached after construction, not passed to
    // the constructor.
    CasErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
