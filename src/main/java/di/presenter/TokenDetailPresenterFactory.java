/*
 * Wires a TokenDetailPresenter for Dagger. The factory keeps three providers and calls them only
 * inside get(). get() constructs the presenter from the TokenDetailModel2 and the
 * TokenDetailModule, then takes the error handler and sets it on that instance. create() returns a
 * factory over the given providers.
 */
package di.presenter;

import com.dalrevel.cn.mvp.presenter.dtc.TokenDetailPresenter;
import com.dalrevel.cn.mvp.presenter.dtc.TokenDetailPresenterInjector;
import contract.TokenDetailModel2;
import contract.TokenDetailModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every get() builds a new TokenDetailPresenter from the TokenDetailModel2
 * and the TokenDetailModule, then sets its RxErrorHandler.
 */
public final class TokenDetailPresenterFactory implements Factory<TokenDetailPresenter> {
  private final Provider<TokenDetailModel2> modelProvider;

  /**
   * Despite its name, it supplies a TokenDetailModule as the presenter's second constructor
   * argument.
   */
  private final Provider<TokenDetailModule> rootViewProvider;

  /**
   * Consulted only after construction, so the handler is never a constructor argument.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public TokenDetailPresenterFactory(Provider<TokenDetailModel2> modelProvider, Provider<TokenDetailModule> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TokenDetailPresenter get() {
    // Each call asks both providers anew; whether they hand back shared objects depends on the
    // providers.
    TokenDetailPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // Must come after construction: until this line, the presenter has no error handler.
    TokenDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Holds the providers and leaves every build to get().
   */
  public static TokenDetailPresenterFactory create(Provider<TokenDetailModel2> modelProvider,
      Provider<TokenDetailModule> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new TokenDetailPresenterFactory(modelProvider, rootViewProvider, errorHandlerProvider);
  }

  /** Builds the presenter without its error handler; get() sets that afterwards. */
  public static TokenDetailPresenter newInstance(TokenDetailModel2 model, TokenDetailModule rootView) {
    return new TokenDetailPresenter(model, rootView);
  }
}
