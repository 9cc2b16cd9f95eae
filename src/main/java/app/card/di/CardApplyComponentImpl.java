/*
 * Builds the object graph that gives CardApplyActivity its presenter. The builder collects an
 * SmsValidationView and an AppComponent, and the private constructor hands both to initialize.
 * initialize wires a model over the AppComponent's IRepositoryManager, then a presenter over that
 * model, the view and the RxErrorHandler. inject then sets the cached presenter on the activity.
 * Both model and presenter are held by DoubleCheck, so every activity injected through one
 * component instance receives the same presenter object.
 */
package app.card.di;

import com.dalrevel.cn.mvp.model.card.CardApplyModel;
import com.dalrevel.cn.mvp.model.card.CardApplyModel_Factory;
import com.dalrevel.cn.mvp.presenter.card.CardApplyPresenter;
import com.dalrevel.cn.mvp.ui.activity.card.CardApplyActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.ucard.contract.SmsValidationView;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import app.di.card.CardApplyPresenterFactory;
import javax.inject.Provider;

public final class CardApplyComponentImpl implements CardApplyComponent {
  private Provider<com.jess.arms.integration.IRepositoryManager> serviceProvider;

  private Provider<CardApplyModel> model;

  private Provider<SmsValidationView> applyModule;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Assigned last in initialize. The first get() builds the presenter, and every later get()
   * returns that same object.
   */
  private Provider<CardApplyPresenter> presenterProvider;

  private CardApplyComponentImpl(
      com.jess.arms.di.component.AppComponent appComponentParam, SmsValidationView applyModuleParam) {

    initialize(appComponentParam, applyModuleParam);
  }

  /**
   * Each call returns a new, empty builder, and both of its setters must be called before build().
   */
  public static CardApplyComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final com.jess.arms.di.component.AppComponent appComponentParam, final SmsValidationView applyModuleParam) {

    // Providers are created in dependency order. The presenter factory reads the model, view and
    // error-handler fields at the moment it is created, so moving its assignment above them would
    // hand it null fields.
    this.serviceProvider = new AppServiceProvider(appComponentParam);
    // DoubleCheck keeps the first model it builds, so repositoryManager() is called at most once for each
    // component.
    this.model = DoubleCheck.provider(CardApplyModel_Factory.create(serviceProvider));
    // Wraps the view passed to the builder, so the presenter factory can ask for it the same way
    // as its other dependencies.
    this.applyModule = InstanceFactory.create(applyModuleParam);
    // Not wrapped in DoubleCheck, so each get() calls rxErrorHandler() on the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    this.presenterProvider =
            DoubleCheck.provider(
                CardApplyPresenterFactory.create((Provider) model, applyModule, errorHandlerProvider));
  }

  @Override
  public void inject(CardApplyActivity activity) {
    // Calling inject twice, or on two activities, sets the same presenter instance, because
    // presenterProvider caches it.
    injectActivityMembers(activity);
  }

  private CardApplyActivity injectActivityMembers(CardApplyActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements CardApplyComponent.Builder {
    private SmsValidationView applyModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public CardApplyComponent build() {
      // Both requirements are checked before construction. A missing one throws
      // IllegalStateException naming its type, and the view is checked first.
      Preconditions.checkBuilderRequirement(applyModule, SmsValidationView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      return new CardApplyComponentImpl(appComponent, applyModule);
    }

    @Override
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument throws NullPointerException here rather than at build(). Calling the
      // setter again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder applyModule(SmsValidationView applyModule) {
      this.applyModule = Preconditions.checkNotNull(applyModule);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() to a Provider, so the model factory can take it
   * as a dependency.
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
   * Adapts rxErrorHandler() to a Provider in the same way for the presenter factory.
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
