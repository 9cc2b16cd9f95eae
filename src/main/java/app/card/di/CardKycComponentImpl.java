/*
 * Wires the presenter for CardKycActivity. The builder collects a CardApplyView and an
 * AppComponent, and initialize turns them into a cached model over the repository manager and a
 * cached presenter over model, view and error handler. inject places that presenter into the
 * activity through the base activity injector. Because DoubleCheck holds the presenter, repeated
 * injections through one component share it.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardKycModel;
import com.dalrevel.cn.mvp.model.card.CardKycModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardKycPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardKycActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.CardApplyView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardKycPresenterFactory;
import javax.inject.Provider;

public final class CardKycComponentImpl implements CardKycComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardKycModel> model;

  private Provider<CardApplyView> kycModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Created in initialize after its three inputs. It builds one CardKycPresenter on first use and
   * reuses it afterwards.
   */
  private Provider<CardKycPresenter> presenterProvider;

  private CardKycComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, CardApplyView kycModuleParam) {

    initialize(appComponentParam, kycModuleParam);
  }

  /**
   * Every call yields a new builder with nothing set.
   */
  public static CardKycComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final CardApplyView kycModuleParam) {

    // The presenter factory is assigned last because it holds the model, view and error-handler
    // providers it is given. If it were created earlier, it would capture nulls.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardKycModel_Factory.create(serviceProvider));
    // Holds the CardApplyView given to the builder, so the presenter factory can request it.
    this.kycModule = InstanceFactory.create(kycModuleParam);
    // Not cached, so every get() calls rxErrorHandler() again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardKycPresenterFactory.create((Provider) model, kycModule, errorHandlerProvider));
  }

  @Override
  public void inject(CardKycActivity activity) {
    injectActivityMembers(activity);
  }

  private CardKycActivity injectActivityMembers(CardKycActivity instance) {
    // The presenter comes from the cached provider, so this same instance is set on each activity
    // injected through this component.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardKycComponent.Builder {
    private CardApplyView kycModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardKycComponent build() {
      // Missing values fail here with IllegalStateException, and the view is checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(kycModule, CardApplyView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardKycComponentImpl(appComponent, kycModule);
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Rejects null at once with NullPointerException. Calling it again replaces the stored
      // component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder kycModule(CardApplyView kycModule) {
      // Same null rule. The last value set is the one passed to the constructor.
      this.kycModule = Preconditions.checkNotNull(kycModule);
      return this;
    }
  }

  /**
   * Bridges the AppComponent's repositoryManager() into the Provider shape that
   * CardKycModel_Factory needs.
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
   * Bridges rxErrorHandler() into the Provider that the presenter factory takes.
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
