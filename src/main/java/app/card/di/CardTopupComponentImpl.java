/*
 * Gives CardTopupActivity its presenter. The builder stores a TopUpView and an AppComponent, and
 * initialize chains them into a cached model over the repository manager and a cached presenter
 * over model, view and error handler. inject sets that presenter through the base activity
 * injector. Because DoubleCheck holds the presenter, every injection through one component
 * instance gets the same one.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardTopupModel;
import com.dalrevel.cn.mvp.model.card.CardTopupModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardTopupPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardTopupActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.TopUpView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardTopupPresenterFactory;
import javax.inject.Provider;

public final class CardTopupComponentImpl implements CardTopupComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardTopupModel> model;

  private Provider<TopUpView> topupModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The first get() creates the presenter, and later calls reuse it.
   */
  private Provider<CardTopupPresenter> presenterProvider;

  private CardTopupComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, TopUpView topupModuleParam) {

    initialize(appComponentParam, topupModuleParam);
  }

  /**
   * Returns a new builder with neither value set.
   */
  public static CardTopupComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final TopUpView topupModuleParam) {

    // The order follows the dependencies. The presenter factory captures the model, view and
    // error-handler providers, so it is built only after all three exist.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardTopupModel_Factory.create(serviceProvider));
    // Lets the presenter factory obtain the TopUpView passed to the builder.
    this.topupModule = InstanceFactory.create(topupModuleParam);
    // Not cached, so each get() calls rxErrorHandler() again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardTopupPresenterFactory.create((Provider) model, topupModule, errorHandlerProvider));
  }

  @Override
  public void inject(CardTopupActivity activity) {
    injectActivityMembers(activity);
  }

  private CardTopupActivity injectActivityMembers(CardTopupActivity instance) {
    // Sets the cached presenter, so repeated injections share one instance.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardTopupComponent.Builder {
    private TopUpView topupModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardTopupComponent build() {
      // A missing value throws IllegalStateException, with the view checked before the
      // AppComponent.
      Preconditions.checkBuilderRequirement(topupModule, TopUpView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardTopupComponentImpl(appComponent, topupModule);
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException at once. A repeated call replaces the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder topupModule(TopUpView topupModule) {
      // Same null rule. The last TopUpView given wins.
      this.topupModule = Preconditions.checkNotNull(topupModule);
      return this;
    }
  }

  /**
   * Supplies the AppComponent's repository manager as the Provider for CardTopupModel_Factory.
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
   * Supplies rxErrorHandler() as the Provider for the presenter factory.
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
