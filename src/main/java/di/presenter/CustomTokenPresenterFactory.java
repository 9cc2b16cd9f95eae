/*
 * Wires a CustomTokenPresenter for Dagger. The factory holds three providers and calls none of
 * them until get(). get() draws the model and view first, because they are constructor arguments,
 * and draws the error handler last, because it is set on the finished instance. create() is the
 * static way to obtain a factory.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.CustomTokenPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.CustomTokenPresenterInjector;
import contract.CustomTokenModel2;
import contract.CustomTokenView;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new CustomTokenPresenter from the CustomTokenModel2
 * and the CustomTokenView, then sets its RxErrorHandler.
 */
public final class CustomTokenPresenterFactory implements Factory<CustomTokenPresenter> {
  private final Provider<CustomTokenModel2> modelProvider;

  /**
   * Supplies the presenter's second constructor argument.
   */
  private final Provider<CustomTokenView> rootViewProvider;

  /**
   * Read only after construction, so the handler is never a constructor argument.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CustomTokenPresenterFactory(Provider<CustomTokenModel2> modelProvider, Provider<CustomTokenView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CustomTokenPresenter get() {
    // Both providers are asked again on each call; whether they return shared or fresh objects
    // depends on the providers.
    CustomTokenPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must come after construction: until this line runs, the presenter has no error handler.
    CustomTokenPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so nothing is built until get() is called.
   */
  public static CustomTokenPresenterFactory create(Provider<CustomTokenModel2> modelProvider,
      Provider<CustomTokenView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new CustomTokenPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static CustomTokenPresenter newInstance(CustomTokenModel2 model, CustomTokenView rootView) {
    return new CustomTokenPresenter(model, rootView);
  }
}
