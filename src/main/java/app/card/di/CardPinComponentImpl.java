/*
 * Supplies CardChangePinActivity with its presenter. The builder keeps a PinChangeView and an
 * AppComponent, and initialize builds a cached model over the repository manager and a cached
 * presenter over model, view and error handler. injectChangePinActivity sets that presenter
 * through the base activity injector. One component instance yields one presenter, however many
 * times it injects.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardPinModel;
import com.dalrevel.cn.mvp.model.card.CardPinModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardPinPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardChangePinActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.PinChangeView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardPinPresenterFactory;
import javax.inject.Provider;

public final class CardPinComponentImpl implements CardPinComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardPinModel> model;

  private Provider<PinChangeView> pinModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Built on the first get() and returned unchanged afterwards.
   */
  private Provider<CardPinPresenter> presenterProvider;

  private CardPinComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, PinChangeView pinModuleParam) {

    initialize(appComponentParam, pinModuleParam);
  }

  /**
   * Gives a new, empty builder. Both of its setters must be called before build().
   */
  public static CardPinComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final PinChangeView pinModuleParam) {

    // The presenter factory is created last because it keeps references to the model, view and
    // error-handler providers passed to it, so those must already be non-null.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardPinModel_Factory.create(serviceProvider));
    // Makes the PinChangeView given to the builder available as a dependency of the presenter.
    this.pinModule = InstanceFactory.create(pinModuleParam);
    // Not cached, so every get() calls rxErrorHandler() again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardPinPresenterFactory.create((Provider) model, pinModule, errorHandlerProvider));
  }

  @Override
  public void injectChangePinActivity(CardChangePinActivity activity) {
    injectActivityMembers(activity);
  }

  private CardChangePinActivity injectActivityMembers(CardChangePinActivity instance) {
    // The presenter value is the cached one, so repeat injections set the identical object.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardPinComponent.Builder {
    private PinChangeView pinModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardPinComponent build() {
      // Throws IllegalStateException naming the first missing type, checking the view before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(pinModule, PinChangeView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardPinComponentImpl(appComponent, pinModule);
    }

    @Override
    public CardPinComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Throws NullPointerException on null straight away. A later call replaces the stored value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CardPinComponent.Builder pinModule(PinChangeView pinModule) {
      // Same null rule. The most recent view set is the one used.
      this.pinModule = Preconditions.checkNotNull(pinModule);
      return this;
    }
  }

  /**
   * Wraps repositoryManager() from the AppComponent as the Provider consumed by
   * CardPinModel_Factory.
   */
  private static class AppServiceProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppServiceProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // If repositoryManager() returns null, this fails with NullPointerException here rather than passing null
      // into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps rxErrorHandler() as the Provider consumed by the presenter factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same rule for rxErrorHandler(): a null error handler stops with NullPointerException before it reaches
      // the presenter.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
