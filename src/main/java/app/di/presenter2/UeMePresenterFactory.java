package app.di.presenter2;

import com.dalrevel.cn.mvp.presenter.fragment.UeMeErrorHandlerSetter;
import com.dalrevel.cn.mvp.presenter.fragment.UeMePresenter;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import app.mvp.contract.AllFunctionModel;
import app.mvp.contract.AllFunctionView;

public final class UeMePresenterFactory implements Factory<UeMePresenter> {
  private final Provider<AllFunctionModel> modelProvider;

  /**
   * Provides the AllFunctionView used as the presenter's second constructor argument.
   */
  private final Provider<AllFunctionView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public UeMePresenterFactory(Provider<AllFunctionModel> modelProvider,
      Provider<AllFunctionView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static UeMePresenterFactory create(Provider<AllFunctionModel> modelProvider,
      Provider<AllFunctionView> repositoryProvider, Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new UeMePresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider);
  }

  /**
   * Constructs only; the error-handler step happens in get().
   */
  public static UeMePresenter newInstance(AllFunctionModel model, AllFunctionView repository) {
    return new UeMePresenter(model, repository);
  }

  @Override
  public UeMePresenter get() {
    UeMePresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    // The handler comes from its own provider and is set after construction.
    UeMeErrorHandlerSetter.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }
}
