/*
 * Builds one graph that serves both CardLostActivity and CardLostStatusActivity. The builder
 * gathers a CardLostView and an AppComponent. initialize creates a cached model over the
 * repository manager, then a cached presenter over model, view and error handler. The two public
 * inject methods each forward to a helper that sets the presenter. Because the presenter is
 * cached, both activities injected through the same component instance share one
 * CardLostPresenter, which talks to the single CardLostView given to the builder.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardLostModel;
import com.dalrevel.cn.mvp.model.card.CardLostModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardLostPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostActivity;
import com.dalrevel.cn.mvp.ui.activity.card.CardLostStatusActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.CardLostView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardLostPresenterFactory;
import javax.inject.Provider;

public final class CardLostComponentImpl implements CardLostComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardLostModel> model;

  private Provider<CardLostView> lostModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * The first get() creates the CardLostPresenter, and every later call, from either activity,
   * returns the same one.
   */
  private Provider<CardLostPresenter> presenterProvider;

  private CardLostComponentImpl(com.jess.arms.di.component.AppComponent appComponentParam, CardLostView lostModuleParam) {

    initialize(appComponentParam, lostModuleParam);
  }

  /**
   * Returns a new builder. Building a second component is the way to obtain a second, independent
   * presenter.
   */
  public static CardLostComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final CardLostView lostModuleParam) {

    // Providers are set up in dependency order. The presenter factory receives the model, view and
    // error-handler providers at creation, so those fields must already be assigned.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardLostModel_Factory.create(serviceProvider));
    // The CardLostView stored here is passed to the presenter whichever activity triggers its
    // creation.
    this.lostModule = InstanceFactory.create(lostModuleParam);
    // Not cached, so each request calls rxErrorHandler() on the AppComponent.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(
            CardLostPresenterFactory.create((Provider) model, lostModule, errorHandlerProvider));
  }

  @Override
  public void injectLostActivity(CardLostActivity activity) {
    // Forwards to the helper. Repeating the call sets the same presenter again.
    injectLostActivityMembers(activity);
  }

  @Override
  public void injectLostStatusActivity(CardLostStatusActivity instance) {
    // Uses the same cached presenter as the lost activity.
    injectLostStatusActivityMembers(instance);
  }

  private CardLostActivity injectLostActivityMembers(CardLostActivity instance) {
    // Both activity types go through BaseActivity_MembersInjector with the same cached presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CardLostStatusActivity injectLostStatusActivityMembers(CardLostStatusActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardLostComponent.Builder {
    private CardLostView lostModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardLostComponent build() {
      // Checks run in this order, so with both values missing, the IllegalStateException names
      // CardLostView.
      Preconditions.checkBuilderRequirement(lostModule, CardLostView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardLostComponentImpl(appComponent, lostModule);
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException immediately rather than being stored. A
      // repeated call overwrites the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder lostModule(CardLostView lostModule) {
      // Same null rule as appComponent.
      this.lostModule = Preconditions.checkNotNull(lostModule);
      return this;
    }
  }

  /**
   * Turns the AppComponent's repository manager into a Provider for CardLostModel_Factory.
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
   * Turns rxErrorHandler() into a Provider for the presenter factory.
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
